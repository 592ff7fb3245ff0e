package com.dralero.shuimu.widget;

import android.content.res.XmlResourceParser;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays an animation-list drawable on an ImageView one frame at a time. The XML is read by hand and
 * each frame's picture is loaded only when it is shown, so a long list of large frames never sits
 * in memory at once the way an AnimationDrawable would hold it.
 */
public class MyAnimationDrawable {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Shows the frames of the animation-list drawableRes on imageView in order, each for its
     * android:duration. onStart runs when the first frame is shown, onComplete after the last
     * frame's time is up; either may be null.
     */
    public static void animateRawManuallyFromXML(int drawableRes, final ImageView imageView,
                                                 Runnable onStart, Runnable onComplete) {
        final List<int[]> frames = new ArrayList<>();
        try (XmlResourceParser parser = imageView.getResources().getXml(drawableRes)) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    frames.add(new int[]{
                            parser.getAttributeResourceValue(ANDROID_NS, "drawable", 0),
                            parser.getAttributeIntValue(ANDROID_NS, "duration", 0)});
                }
                event = parser.next();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read animation-list " + drawableRes, e);
        }
        showFrame(frames, 0, imageView, onStart, onComplete);
    }

    private static void showFrame(final List<int[]> frames, final int index, final ImageView imageView,
                                  final Runnable onStart, final Runnable onComplete) {
        if (index == frames.size()) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        imageView.setImageResource(frames.get(index)[0]);
        if (index == 0 && onStart != null) {
            onStart.run();
        }
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFrame(frames, index + 1, imageView, onStart, onComplete);
            }
        }, frames.get(index)[1]);
    }
}
