// Stand-in for Google Maps' MapFragment (no maps package is served here, and maps need Google's
// services on a device): its view is the plain placeholder of a GoogleMap stand-in.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
    private GoogleMap map;

    public GoogleMap getMap() {
        // Never null here, unlike the library's getMap, which can return null.
        if (map == null) {
            map = new GoogleMap(new TextView(getActivity()));
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMap().view;
    }
}
