/*
 * Shows an `AudioTracksAdapter` list in a dialog titled with the fragment's tag. An empty-state
 * label appears when the adapter has no rows, and a negative button closes the dialog. The adapter
 * arrives only through the one-argument constructor. Without it, as after the no-argument
 * constructor, the dialog dismisses itself as soon as its view is created.
 */
package com.briletra.player.tracks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briletra.player.R;

public class TracksFrag extends DialogFragment {

    RecyclerView recyclerView= null;
    TextView tvTracksName = null;
    TextView tvEmpty = null;
    View btnNegative = null;

    AudioTracksAdapter audioTracksAdapter;

    public TracksFrag() {
    }

    public TracksFrag(AudioTracksAdapter adapter) {
        this.audioTracksAdapter = adapter;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.fragment_audio_tracks, container, false);
        // The recycler and the negative button are found by ids from other packages' R classes, so
        // `fragment_audio_tracks` must use those same ids.
        recyclerView =v.findViewById(androidx.preference.ktx.R.id.recycler_view);
        tvTracksName = v.findViewById(R.id.tv_tracks_name);
        tvEmpty = v.findViewById(R.id.tv_empty);
        btnNegative = v.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative);



        return v;



    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (audioTracksAdapter == null) {
            dismiss();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(audioTracksAdapter);
        // The tag is the one given when the dialog was shown.
        tvTracksName.setText(getTag());


        try {
            // The count is read once, so the empty label reflects the rows present when the view
            // is created. A throwable here is ignored, and the label keeps its layout visibility.
            if (audioTracksAdapter.getItemCount() < 1) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
            }
        }catch (Throwable ex){

        }


        btnNegative.setOnClickListener(v->{
            dismiss();
        });

    }
}
