// Stand-in for com.google.android.gms.maps.SupportMapFragment of the Google Maps SDK, which needs
// the Play services app to run. A child fragment whose view is a plain, empty View; it hands out
// the stand-in GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's fragment. getMapAsync delivers the map on the main thread once the fragment's view
 * exists.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            mainThread.post(() -> callback.onMapReady(map));
        }
    }

    /**
     * Never calls back synchronously: the callback is posted to the main thread, now if the view
     * exists, else when it is created.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No thread check here; the SDK throws IllegalStateException when getMapAsync is called
        // off the main thread.
        if (getView() != null) {
            mainThread.post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }
}
