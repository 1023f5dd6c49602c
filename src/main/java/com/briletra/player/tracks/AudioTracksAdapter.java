/*
 * Lists the track descriptions of a libVLC player as clickable rows. Each row is labelled with the
 * track name, plus the codec and, depending on the track kind, the video size, audio sample rate
 * or subtitle encoding, all looked up in `media`. `setList`, `setClickListener`, `setDialog` and
 * `media` have to be set before rows are created and bound. A click hands the chosen entry's name
 * and id to the listener and then dismisses the dialog.
 */
package com.briletra.player.tracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briletra.player.R;
import com.briletra.utils.MyUtils;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

public class AudioTracksAdapter extends RecyclerView.Adapter<AudioTracksAdapter.LangHolder> {


    MediaPlayer.TrackDescription[] list;
    ClickListener clickListener;


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setList(MediaPlayer.TrackDescription[] list) {
        this.list = list;
    }



    @Override
    public LangHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_track,parent,false);
       // The holder keeps the listener, array and dialog it is given here, so setting any of them
       // later does not reach holders that already exist.
       return new LangHolder(v,clickListener,list,dialog);

    }

    /**
     * Tracks are looked up in this media by each description's id. Any exception while binding is
     * caught and logged, which leaves the row with whatever text had been set up to that point.
     */
    public IMedia media = null;
    @Override
    public void onBindViewHolder(LangHolder holder, int position) {
        try {

            StringBuilder builder = new StringBuilder();
            MediaPlayer.TrackDescription lang = list[position];
            builder.append(lang.name);
            holder.tvTrackName.setText(builder.toString());


            Media.Track track = media.getTrack(lang.id);
            // With no track detail, only the name is shown, cut off before the marker. `index>0`
            // means a name that starts with the marker is left whole.
            if(track == null){
                // strip the "[skymedia..." suffix from the displayed name
                String lastText = builder.toString();
                int index = lastText.indexOf("[skymedia");
                if(index>0) {
                    lastText = lastText.substring(0, index);
                    MyUtils.Companion.log("builder now " + lastText);
                    holder.tvTrackName.setText(lastText);
                }

                MyUtils.Companion.log("track is null returning..");
                return;
            }else{
                MyUtils.Companion.log("track is not null " + track);
            }

            // Example: name "English", codec "mp4a" and an audio rate of 48000 produce "English
            // mp4a | 48000Hz ". A video track with "h264" at 1920x1080 produces "English h264 |
            // 1920x1080".
            builder.append(" ");
            builder.append(track.originalCodec);

            holder.tvTrackName.setText(builder.toString());

            MyUtils.Companion.log("type = " +track.type);

            if(track.type == Media.Track.Type.Video){
                Media.VideoTrack vt = (Media.VideoTrack) track;
                builder.append(" | ");
                builder.append(vt.width);
                builder.append("x");
                builder.append(vt.height);
            }else if(track.type == Media.Track.Type.Audio){
                Media.AudioTrack vt = (Media.AudioTrack) track;

                builder.append(" | ");
                builder.append(vt.rate+"Hz");
                builder.append(" ");
            }else if(track.type == Media.Track.Type.Text){
                Media.SubtitleTrack vt = (Media.SubtitleTrack) track;

                builder.append("|");
                builder.append(vt.encoding);
                builder.append(" ");

            }

            holder.tvTrackName.setText(builder.toString());

            // The name comes first in the label, so a marker inside the name cuts off everything
            // after it, including the codec and the details appended here.
            String lastText = builder.toString();
            int index = lastText.indexOf("[skymedia");
            if(index>0) {
                lastText = lastText.substring(0, index);
                MyUtils.Companion.log("builder now " + lastText);
                holder.tvTrackName.setText(lastText);
            }


        } catch (Exception e) {
            // Only the message is logged, not the stack trace.
            MyUtils.Companion.log("errr " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return list == null?0:list.length;
    }

    public static class LangHolder extends RecyclerView.ViewHolder {

        public TextView tvTrackName;

        public LangHolder(View itemView, ClickListener listener, MediaPlayer.TrackDescription[] list, DialogFragment dialog) {
            super(itemView);

            tvTrackName  = itemView.findViewById(R.id.tv_audio_track);
            tvTrackName.setOnClickListener(v->{

                // The position indexes the array captured when the holder was created.
                MediaPlayer.TrackDescription selection =  list[getAdapterPosition()];

                try {
                    // The dialog is dismissed only if the listener call succeeds. Any exception,
                    // including one from a missing listener or dialog, is printed and the dialog
                    // stays open.
                    listener.onClicked(selection.name,selection.id);
                    dialog.dismiss();
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            });


        }
    }

    public interface  ClickListener{
        void onClicked(String name,int idx);
    }
    private DialogFragment dialog;

    public void setDialog(DialogFragment dialog) {
        this.dialog = dialog;

    }
}
