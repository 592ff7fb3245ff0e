/*
 * Builds a focusable list with one text row per episode, in list order. A tap passes the episode
 * and its 0-based index to the listener and closes the popup, and setPlayNum recolors the rows to
 * mark the current one.
 */
package com.dralero.shuimu.AGVideo.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.shuimu.AGVideo.AGEpsodeEntity;
import com.dralero.shuimu.R;

import java.util.List;

/**
 * 选集列表：正在放的一集高亮，点一集告诉监听者并收起
 */
public class VideoEpisodePopup extends PopupWindow {
    private final LinearLayout list;
    private EpisodeClickListener episodeClickListener;

    public interface EpisodeClickListener {
        void onEpisodeClickListener(AGEpsodeEntity epsode, int position);
    }

    public VideoEpisodePopup(Context context, List<AGEpsodeEntity> episodes) {
        // Width follows the content and height fills the parent; the last argument makes the
        // window focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_video_list, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        list = getContentView().findViewById(R.id.popup_list);
        for (int i = 0; i < episodes.size(); i++) {
            AGEpsodeEntity episode = episodes.get(i);
            // Copied to a local so each row's click lambda keeps its own index.
            int position = i;
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.popup_video_item, list, false);
            item.setText(episode.getVideoName());
            item.setOnClickListener(v -> {
                // The listener must be set before a tap; position here is 0-based.
                episodeClickListener.onEpisodeClickListener(episode, position);
                dismiss();
            });
            list.addView(item);
        }
    }

    public void setEpisondeClickListener(EpisodeClickListener listener) {
        episodeClickListener = listener;
    }

    /** 正在放第几集（从 1 数） */
    public void setPlayNum(int playNum) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(i == playNum - 1 ? 0xFFE8863A : Color.WHITE);
        }
    }
}
