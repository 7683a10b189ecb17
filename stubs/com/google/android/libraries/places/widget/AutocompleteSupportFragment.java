// Stand-in for the Places SDK's AutocompleteSupportFragment (Places is a server, not rebuilt): a text
// field whose text, on its IME action, is geocoded with the platform Geocoder into the Place handed
// to the listener.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    /** CommonStatusCodes.ERROR */
    private static final int ERROR = 13;
    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the IME action starts a lookup, and it geocodes the typed text, whereas the real
        // widget shows Places predictions as the user types.
        input.setOnEditorActionListener((view, actionId, event) -> {
            select(view.getText().toString());
            return true;
        });
        return input;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        placeFields = fields;
        return this;
    }

    public AutocompleteSupportFragment setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Geocodes without blocking where the platform can (API 33+), and answers on the main thread. */
    private void select(String query) {
        if (listener == null) {
            return;
        }
        Geocoder geocoder = new Geocoder(requireContext());
        Handler main = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    main.post(() -> answer(query, found));
                }

                @Override
                public void onError(String message) {
                    main.post(() -> listener.onError(new Status(ERROR, message)));
                }
            });
            return;
        }
        try {
            answer(query, geocoder.getFromLocationName(query, 1));
        } catch (IOException e) {
            listener.onError(new Status(ERROR, e.getMessage()));
        }
    }

    private void answer(String query, List<Address> found) {
        if (found == null || found.isEmpty() || !found.get(0).hasLatitude() || !found.get(0).hasLongitude()) {
            listener.onError(new Status(ERROR, "No place found for \"" + query + "\""));
            return;
        }
        Address address = found.get(0);
        // Only LAT_LNG among the requested fields is filled, while the real Place also carries ID,
        // NAME and ADDRESS when they are asked for.
        LatLng latLng = placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
        listener.onPlaceSelected(new Place(latLng));
    }
}
