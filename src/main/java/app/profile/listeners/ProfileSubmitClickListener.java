/*
 * Validates the profile form on the Profile page and sends the update through the page's
 * MainViewModel. On each click it copies the username and email into the page, then checks name
 * length, email presence and email format in that order, marking only the first failing field with
 * an error and focus. When all checks pass, filePath chooses the request: the empty string sends
 * name and email as a plain map, while any other value also uploads photoFile as a multipart
 * "image" part. Both requests show the progress_singup panel and observe the returned result with
 * the page as lifecycle owner.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.viewmodel2.MainViewModel;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.morepages.Profile;

import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ProfileSubmitClickListener implements View.OnClickListener {
    public final Profile activity;

    public ProfileSubmitClickListener(Profile page) {
        this.activity = page;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into the page before validation, so name and Email hold the typed
        // text even when a check fails. Both requests later read the values back from the page.
        activity.name = ((EditText) activity.findViewById(R.id.et_username)).getText().toString();
        activity.Email = ((EditText) activity.findViewById(R.id.et_email)).getText().toString();
        String emailText;
        String emailInput;
        boolean isValid;
        // Checks stop at the first failure. A value under 4 from UiHelper.getTextLength sets
        // PleaseEnterName and focus on et_username, and the email is not examined.
        if (UiHelper.getTextLength((EditText) activity.findViewById(R.id.et_username)) < 4) {
            ((EditText) activity.findViewById(R.id.et_username)).setError(activity.getResources().getString(R.string.PleaseEnterName));
            ((EditText) activity.findViewById(R.id.et_username)).requestFocus();
            isValid = false;
        } else {
            emailInput = ((EditText) activity.findViewById(R.id.et_email)).getText().toString();
            boolean isEmpty;
            // An empty email gets PleaseEnterEmail, and the format check runs only on non-empty
            // text.
            if (emailInput == null || emailInput.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            boolean matches;
            if (isEmpty) {
                ((EditText) activity.findViewById(R.id.et_email)).setError(activity.getResources().getString(R.string.PleaseEnterEmail));
                ((EditText) activity.findViewById(R.id.et_email)).requestFocus();
                isValid = false;
            } else {
                emailText = ((EditText) activity.findViewById(R.id.et_email)).getText().toString();
                String emailPattern = "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                Pattern pattern = Pattern.compile(emailPattern);
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(EMAIL_PATTERN)");
                Matcher matcher = pattern.matcher(emailText);
                Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(email)");
                if (matcher.matches()) {
                    matches = true;
                } else {
                    matches = false;
                }

                if (!matches) {
                    ((EditText) activity.findViewById(R.id.et_email)).setError(activity.getResources().getString(R.string.PleaseEnterValidEmail));
                    ((EditText) activity.findViewById(R.id.et_email)).requestFocus();
                    isValid = false;
                } else {
                    isValid = true;
                }
            }
        }

        // Nothing is sent when any check failed, and the field error set above is the only
        // feedback.
        if (isValid) {
            String filePath = activity.filePath;
            // A null filePath throws UninitializedPropertyAccessException from the Kotlin runtime,
            // so the following throw null is never reached. The same guard protects name, Email,
            // photoFile and viewModel below.
            if (filePath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filePath");
                throw null;
            }

            // With a picked image the profile is sent as multipart, otherwise as plain fields
            if (!Intrinsics.areEqual(filePath, "")) {
                // The multipart branch, taken for any non-empty filePath, sends name and email as
                // text parts with media type multipart/form-data under the keys "name" and
                // "email".
                HashMap<String, RequestBody> partMap = new HashMap<>();
                String key = "name";
                RequestBody.Companion companion = RequestBody.Companion;
                MediaType nameType = MediaType.parse("multipart/form-data");
                String fieldValue = activity.name;
                if (fieldValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("name");
                    throw null;
                } else {
                    RequestBody value = companion.create(nameType, fieldValue);
                    partMap.put(key, value);
                    key = "email";
                    MediaType emailType = MediaType.parse("multipart/form-data");
                    fieldValue = activity.Email;
                    if (fieldValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Email");
                        throw null;
                    } else {
                        RequestBody emailValue = companion.create(emailType, fieldValue);
                        partMap.put(key, emailValue);
                        // The uploaded image comes from photoFile, not from filePath, which only
                        // selects this branch.
                        File photoFile = activity.photoFile;
                        if (photoFile == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("file");
                            throw null;
                        } else {
                            MediaType type = MediaType.parse("image/*");
                            RequestBody requestBody = RequestBody.create(photoFile, type);
                            photoFile = activity.photoFile;
                            if (photoFile == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("file");
                                throw null;
                            } else {
                                // The image part is named "image" and carries the file's own name
                                // as its filename.
                                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", photoFile.getName(), requestBody);
                                ((LinearLayout) activity.findViewById(R.id.progress_singup)).setVisibility(View.VISIBLE);
                                // progress_singup is made visible before the view model call in
                                // both branches.
                                MainViewModel viewModel = activity.viewModel;
                                if (viewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                } else {
                                    // The image branch reports to ProfileImageUpdateObserver and the
                                    // plain branch to ProfileUpdateObserver. Both toast the
                                    // message, and both close only on status 200.
                                    viewModel.updateProfileImage(partMap, imagePart).observe(activity, new ProfileImageUpdateObserver(activity));
                                }
                            }
                        }
                    }
                }
            } else {
                // The plain branch, taken when filePath is the empty string, sends only name and
                // email as a String map.
                HashMap<String, String> params = new HashMap<>();
                String fieldValue = activity.name;
                if (fieldValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("name");
                    throw null;
                }

                params.put("name", fieldValue);
                fieldValue = activity.Email;
                if (fieldValue != null) {
                    params.put("email", fieldValue);
                    ((LinearLayout) activity.findViewById(R.id.progress_singup)).setVisibility(View.VISIBLE);
                    MainViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        // Each valid click calls updateProfile and registers a new
                        // ProfileUpdateObserver with the page as lifecycle owner.
                        viewModel.updateProfile(params).observe(activity, new ProfileUpdateObserver(activity));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("Email");
                    throw null;
                }
            }
        }

    }

}
