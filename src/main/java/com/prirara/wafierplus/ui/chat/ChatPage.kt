/*
 * Runs the chat screen for one order. Messages live under Chats/<order_id> in Firebase Realtime
 * Database and are shown through a FirebaseRecyclerOptions indexed query. A listener on
 * drivers/<driver_id> keeps the recipient's device token current. Text and picked places are
 * pushed straight into the chat node and then trigger an FCM push request, which is queued on a
 * Volley queue held by PreferenceHelper. Gallery and camera images go to Firebase Storage, and the
 * finished task is handed to upload listeners. Request codes tie the flow together: 1 for gallery,
 * 2 for camera and 3 for places, while permission request 1 resumes the camera capture.
 */
package com.prirara.wafierplus.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.listeners.ChatAudioListener
import app.chat.listeners.ChatScrollToBottomListener
import app.chat.listeners.ChatScrollToItemListener
import app.chat.listeners.CameraUploadFailureLogger
import app.chat.listeners.CameraUploadListener
import app.chat.listeners.RecordButtonTouchListener
import app.chat.listeners.TextChangeWatcher
import app.chat.listeners.GalleryUploadListener
import app.chat.listeners.GalleryUploadFailureLogger
import app.model.entity.MapEntity
import app.model.entity.MessageEntity
import app.model.entity.UserEntity
import app.network.resource.AudioFileHelper
import app.network.resource.AudioPlayer
import app.network.resource.ErrorLogListener
import app.network.resource.FcmPushRequest
import app.network.resource.PreferenceHelper
import app.network.resource.NotificationResponseListener

import com.android.volley.toolbox.Volley
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.places.internal.PlaceEntity
import com.google.android.libraries.places.api.Places
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.UserModel
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.orhanobut.hawk.Hawk

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.Date

import org.json.JSONObject

class ChatPage : AppCompatActivity(), GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Created in onCreate from audioFileHelper, which must therefore be built first; reading
     * either field before onCreate throws.
     */
    lateinit var audioHelper: AudioPlayer

    lateinit var audioFileHelper: AudioFileHelper
    /**
     * Points at drivers/<driver_id> from the launching intent; the same reference is needed in
     * onDestroy to detach driverTokenListener.
     */
    private lateinit var driverReference: DatabaseReference


    /**
     * Called by the auto-managed GoogleApiClient built in onCreate; failures are only logged, so
     * the screen keeps running without that connection.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.d(TAG, "onConnectionFailed:$connectionResult")
    }

    lateinit var googleApiClient: GoogleApiClient

    companion object {

        /**
         * Held in the companion, so it can be reached without a ChatPage instance; onCreate
         * assigns it a ChatAudioListener, and reading it before any ChatPage has been created
         * throws.
         */
        lateinit var chatAdapterListener: ChatFirebaseRecycleAdapter.ChatAdapterListener

        val TAG: String = ChatPage::class.java.name

        /**
         * Requested together at startup through Permissions.check and again by cameraButton with
         * request code 1, so onRequestPermissionsResult receives all four results, not just the
         * camera's.
         */
        val PERMISSIONS = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
        )
    }

    val storage: FirebaseStorage = FirebaseStorage.getInstance()
    /**
     * Replaced by captureCamera with the file the camera app writes into; the camera result branch
     * uploads only when this file exists.
     */
    private var cameraFile: File? = File("demo")
    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()
    lateinit var messageRecyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var sendButton: ImageView
    lateinit var messageEditText: EmojiconEditText
    private lateinit var emojiButton: ImageView
    private lateinit var rootView: View
    private lateinit var emojiPopup: EmojIconActions
    lateinit var rootRef: DatabaseReference
    lateinit var user: UserModel
    lateinit var sender: UserEntity

    lateinit var orderId: String
    /**
     * Driver's device token, filled in by driverTokenListener and sent as the FCM "to" target; it
     * stays null until the first snapshot with data arrives.
     */
    var recipientToken: String? = null


    /**
     * Attached for the whole activity life, so a new token written to the driver's node replaces
     * the old one for later notifications.
     */
    private val driverTokenListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // A snapshot with no value leaves recipientToken unchanged, as does any exception
            // while reading device_token.
            if (dataSnapshot.value != null) {
                try {
                    recipientToken =dataSnapshot.child("device_token").value.toString()
                } catch (e: Exception) {
                    // Keep the previous token
                }
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {

        }
    }


    /**
     * Writes the edit text as a new chat message, sends a push to the driver, then clears the
     * input. The text is read twice, once for the message and once for the payload, so clearing
     * the field has to stay last or the notification would carry an empty message.
     */
    fun sendMessage() {
        val textMessage = messageEditText.text.toString()
        // The timestamp is Date.toString() in the device's default zone, stored as text rather
        // than a number.
        val time = Calendar.getInstance().time.toString()

        val message = MessageEntity(
                null, textMessage,
                time, sender, null, null, null)
        val chatRef = rootRef.child("Chats").child(orderId)
        // push() creates a child key that sorts in creation order, which the orderByKey query in
        // onCreate relies on to list messages chronologically.
        chatRef.push().setValue(message)

        val notification = JSONObject()
        val payload = JSONObject()
        payload.put("message", messageEditText.text.toString())
        notification.put("to", recipientToken)
        notification.put("data", payload)
        // The FCM body holds the recipient token under "to" and the message text under
        // data.message.
        val request = FcmPushRequest(notification, "https://fcm.googleapis.com/fcm/send", NotificationResponseListener.INSTANCE, ErrorLogListener.INSTANCE)
        // Queue the push notification on the shared request queue
        val holder = synchronized(PreferenceHelper::class.java) {
            if (PreferenceHelper.instance == null) {
                PreferenceHelper.instance = PreferenceHelper(this)
            }
            PreferenceHelper.instance!!
        }
        if (holder.requestQueue == null) {
            holder.requestQueue = Volley.newRequestQueue(holder.context.applicationContext)
        }
        holder.requestQueue!!.add(request)

        messageEditText.setText("")

    }

    /**
     * Hides the attachment grid, then captures at once if the camera permission is granted.
     * Otherwise it requests all of PERMISSIONS with code 1, and onRequestPermissionsResult calls
     * captureCamera once the camera is granted.
     */
    fun cameraButton(view: View) {
        findViewById<LinearLayout>(R.id.attachment_grid).visibility = View.GONE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1)
        } else
            captureCamera()
    }

    /**
     * Creates a file named <yyyy-MM-dd_hhmmss>camera.jpg in the public Pictures directory. Its
     * FileProvider URI goes to the camera app as EXTRA_OUTPUT, so the full image is written there
     * rather than returned in the result. getUriForFile throws unless "ibas.provider" matches a
     * provider declared for the app. The file stays in cameraFile for the request-code-2 result.
     */
    fun captureCamera() {
        val timestamp = DateFormat.format("yyyy-MM-dd_hhmmss", Date()).toString()
        cameraFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$timestamp" + "camera.jpg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "ibas.provider", cameraFile!!))
        startActivityForResult(intent, 2)
    }

    /**
     * Opens a chooser for any image type through ACTION_GET_CONTENT; the chosen content URI comes
     * back in onActivityResult under request code 1.
     */
    fun galleryButton(view: View) {

        findViewById<LinearLayout>(R.id.attachment_grid).visibility = View.GONE

        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, ""), 1)
    }

    /**
     * Builds the Play Services place-picker intent by action name and package, then launches it
     * with request code 3.
     */
    fun locationButton(view: View) {

        findViewById<LinearLayout>(R.id.attachment_grid).visibility = View.GONE

        try {
            val intent = Intent("com.google.android.gms.location.places.ui.PICK_PLACE").setPackage("com.google.android.gms")
            intent.putExtra("gmscore_client_jar_version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            val currentTheme = theme
            val primaryColor = TypedValue()
            val primaryDarkColor = TypedValue()
            // Theme colors are copied into the intent only when the theme resolves the attribute
            // and no such extra is already present.
            if (currentTheme.resolveAttribute(android.R.attr.colorPrimary, primaryColor, true) && !intent.hasExtra("primary_color")) {
                intent.putExtra("primary_color", primaryColor.data)
            }

            if (currentTheme.resolveAttribute(android.R.attr.colorPrimaryDark, primaryDarkColor, true)
                    && !intent.hasExtra("primary_color_dark")) {
                intent.putExtra("primary_color_dark", primaryDarkColor.data)
            }
            // This check throws when Play Services is unavailable. Both exceptions are only
            // printed, so the picker is not started and nothing more happens.
            GoogleApiAvailability.getInstance().verifyGooglePlayServicesIsAvailable(this, 12451000)
            startActivityForResult(intent, 3)

        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

    }



    /**
     * Toggles the attachment grid; the camera, gallery and location handlers and onBackPressed all
     * hide it again.
     */
    fun attachButton(view: View) {
        if (findViewById<LinearLayout>(R.id.attachment_grid).visibility == View.VISIBLE)
            findViewById<LinearLayout>(R.id.attachment_grid).visibility = View.GONE
        else
            findViewById<LinearLayout>(R.id.attachment_grid).visibility = View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_page)

        Places.initialize(applicationContext, getString(R.string.google_place_key))
        audioFileHelper = AudioFileHelper(applicationContext)
        audioHelper = AudioPlayer(audioFileHelper, this)

        driverReference = database.getReference("drivers/" + intent.getStringExtra("driver_id"))
        driverReference.addValueEventListener(driverTokenListener)


        // enableAutoManage ties the client to this activity's lifecycle and routes connection
        // failures to onConnectionFailed.
        googleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API)
                .build()

        // Asks for all four permissions at startup. onGranted is empty, so granting changes
        // nothing here; only cameraButton checks a permission again before use.
        Permissions.check(this, PERMISSIONS, null, null, object : PermissionHandler() {
            override fun onGranted() {
            }
        })
        googleApiClient.connect()

        rootView = findViewById(R.id.contentRoot)

        messageEditText = findViewById(R.id.editTextMessage)
        sendButton = findViewById(R.id.buttonMessage)
        sendButton.setOnClickListener(this)
        emojiButton = findViewById(R.id.buttonEmoji)

        emojiPopup = EmojIconActions(this, rootView, messageEditText, emojiButton)
        emojiPopup.ShowEmojIcon()


        messageRecyclerView = findViewById(R.id.messageRecyclerView)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // stackFromEnd anchors the list to the bottom, so a short conversation sits next to the
        // input.
        layoutManager.stackFromEnd = true

        // The send button starts inactive, and the text watcher below activates it only for
        // non-blank text. The same button also gets a RecordButtonTouchListener alongside the
        // click listener.
        sendButton.isActivated = false
        sendButton.setOnTouchListener(RecordButtonTouchListener(this))
        chatAdapterListener = ChatAudioListener(this)


        // The user must already be stored in Hawk under "user" before this screen opens.
        user = Hawk.get("user")
        // order_id is required; without it the !! throws and the activity fails to start.
        orderId = intent.getStringExtra("order_id")!!
        findViewById<TextView>(R.id.t_name).text = getString(R.string.Order_number) + " " + orderId


        messageEditText.addTextChangedListener(TextChangeWatcher {
            sendButton.isActivated = it.isNotBlank()
        })


        // The user id is converted to a string and the last field is fixed at "1"; sender id and
        // name are also passed to the adapter.
        sender = UserEntity(user.id.toString(), user.name, user.image, user.email, "1")


        rootRef = database.reference
        // keepSynced on the root keeps the whole database tree mirrored locally, not only this
        // order's chat.
        rootRef.keepSynced(true)

        // The indexed query takes keys from Chats/<orderId> ordered by key and loads each one from
        // the same node, so messages appear in push order. setLifecycleOwner makes the adapter
        // start and stop listening with this activity.
        val options = FirebaseRecyclerOptions.Builder<MessageEntity>()
                .setIndexedQuery(
                        rootRef.child("Chats").child(orderId).orderByKey(),
                        rootRef.child("Chats").child(orderId),
                        MessageEntity::class.java
                )
                .setLifecycleOwner(this)
                .build()

        val chatAdapter = ChatFirebaseRecycleAdapter(this, options, sender.id!!, sender.name!!)

        // One data observer is registered before the adapter is attached and one after; both
        // receive the same adapter and this activity.
        chatAdapter.registerAdapterDataObserver(ChatScrollToItemListener(chatAdapter, this))
        //set layout manager
        messageRecyclerView.layoutManager = layoutManager
        messageRecyclerView.adapter = chatAdapter
        chatAdapter.registerAdapterDataObserver(ChatScrollToBottomListener(chatAdapter, this))


    }

    /**
     * The driver listener is not tied to the lifecycle the way the adapter is, so it is removed by
     * hand here to stop callbacks into a destroyed activity.
     */
    override fun onDestroy() {
        driverReference.removeEventListener(driverTokenListener)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu, menu)

        return true
    }

    /**
     * Back first closes an open attachment grid and only leaves the screen when the grid is
     * already hidden.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.attachment_grid).visibility == View.VISIBLE)
            findViewById<LinearLayout>(R.id.attachment_grid).visibility = View.GONE
        else
            super.onBackPressed()
    }

    /**
     * Only the send button is handled, and view!! expects a non-null view from the framework.
     */
    override fun onClick(view: View?) {

        when {
            view!!.id == R.id.buttonMessage -> sendMessage()
        }
    }

    /**
     * Every branch uses the images folder of the Storage bucket. Code 1 uploads a gallery pick,
     * code 2 uploads the camera photo and code 3 posts a picked place. Image branches write no
     * chat message themselves; their listeners receive the storage reference, the timestamp name
     * and this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val childReference = storage.getReferenceFromUrl("gs://chat-storage.example").child("images")
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                if (uri != null) {

                    // The gallery file is stored as images/<timestamp>_gallery, with the picked
                    // content uploaded unchanged.
                    val firebaseImageIdentifier = DateFormat.format("yyyy-MM-dd_hhmmss", Date()).toString()
                    val photoRef = childReference
                            .child("$firebaseImageIdentifier" + "_gallery")
                    val uploadTask: UploadTask = photoRef
                            .putFile(uri)
                    uploadTask
                            .addOnFailureListener(GalleryUploadFailureLogger.INSTANCE)
                            .addOnCompleteListener(
                                    GalleryUploadListener(photoRef, firebaseImageIdentifier, this)
                            )


                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Skips the upload when no camera file exists, for example when captureCamera has
                // not run in this instance.
                val fileExists = (if (cameraFile != null) cameraFile!!.exists() else false)
                if (fileExists) {
                    var photoRef = childReference.child(cameraFile!!.name + "_camera")
                    val photoUri = FileProvider.getUriForFile(applicationContext, "ibas.provider", cameraFile!!)

                    val firebaseImageIdentifier = DateFormat.format("yyyy-MM-dd_hhmmss", Date()).toString()
                    photoRef = photoRef
                            .child("$firebaseImageIdentifier")
                    // The whole photo is decoded into memory and re-encoded as JPEG at quality 25
                    // before upload. The file the camera wrote stays in Pictures.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, photoUri)
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream)

                    val byteArray = stream.toByteArray()
                    Log.e("Upload..", "Asyntask...")
                    val uploadTask: UploadTask = photoRef
                            .putBytes(byteArray)
                    uploadTask
                            .addOnFailureListener(CameraUploadFailureLogger.INSTANCE)
                            .addOnCompleteListener(
                                    CameraUploadListener(photoRef, firebaseImageIdentifier, this)
                            )
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // The picker returns the place as serialized parcel bytes under "selected_place";
                // a missing extra leaves selectedPlace null and nothing is sent.
                val selectedPlaceData: ByteArray? = data!!.getByteArrayExtra("selected_place")
                val selectedPlace: PlaceEntity? = if (selectedPlaceData == null) {
                    null
                } else {
                    SafeParcelableSerializer.deserializeFromBytes(selectedPlaceData, PlaceEntity.CREATOR)
                }
                if (selectedPlace != null) {
                    val latLng = selectedPlace.latLng

                    // Coordinates are stored as strings, e.g. latitude 24.7 and longitude 46.6
                    // become "24.7" and "46.6".
                    val mapEntity = MapEntity(latLng.latitude.toString(), latLng.longitude.toString())

                    val time = Calendar.getInstance().time.toString()
                    // A location message has no text and carries the MapEntity instead; it goes to
                    // the same Chats/<orderId> node as text messages.
                    val message = MessageEntity(null, null, time,
                            sender, null,
                            mapEntity, null)
                    val chatRef = rootRef.child("Chats").child(orderId)
                    chatRef.push().setValue(message)

                    val notification = JSONObject()
                    val payload = JSONObject()
                    // The notification carries a fixed text rather than the coordinates, then is
                    // queued the same way as in sendMessage.
                    payload.put("message", "لديك رسالة جديدة ")
                    notification.put("to", recipientToken)
                    notification.put("data", payload)
                    val request = FcmPushRequest(notification, "https://fcm.googleapis.com/fcm/send", NotificationResponseListener.INSTANCE, ErrorLogListener.INSTANCE)
                    // Queue the push notification on the shared request queue
                    val holder = synchronized(PreferenceHelper::class.java) {
                        if (PreferenceHelper.instance == null) {
                            PreferenceHelper.instance = PreferenceHelper(this)
                        }
                        PreferenceHelper.instance!!
                    }
                    if (holder.requestQueue == null) {
                        holder.requestQueue = Volley.newRequestQueue(holder.context.applicationContext)
                    }
                    holder.requestQueue!!.add(request)
                }
            }

        }
    }

    /**
     * Only request code 1 from cameraButton is handled. The camera's answer is found by its
     * position in the requested array, because all of PERMISSIONS were asked for together.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()
                    && grantResults[permissions.indexOf(Manifest.permission.CAMERA)] == PackageManager.PERMISSION_GRANTED) {
                captureCamera()
            }
            return
        }
    }

}
