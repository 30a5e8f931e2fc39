/*
 * Loads an SVGA file from a URL with the instance's SVGAParser, plays it once in the given
 * SVGAImageView, and removes that view from its parent when playback finishes. A malformed URL or
 * a failed parse removes the view at once, so the caller's view never stays on screen without an
 * animation.
 */
package com.netease.nim.uikit.business.session.SVGgift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plays a gift's SVGA animation once in the full-screen view the sender added, then takes that
 * view off the screen again.
 */
public class SVGAGift {
    private final SVGAParser parser;

    public SVGAGift(Context context) {
        parser = new SVGAParser(context);
    }

    public void startGiftSVGA(String svgaUrl, final SVGAImageView svgaView) {
        // One loop, so onFinished fires after a single play and takes the view away.
        svgaView.setLoops(1);
        // The callback is set before parsing starts, so it is already in place when startAnimation
        // runs.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                remove(svgaView);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        try {
            parser.parse(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaView.setVideoItem(videoItem);
                    svgaView.startAnimation();
                }

                // A gift whose animation cannot be loaded leaves no backdrop behind.
                @Override
                public void onError() {
                    remove(svgaView);
                }
            });
        } catch (MalformedURLException e) {
            remove(svgaView);
        }
    }

    /**
     * A view that is already detached is left as it is.
     */
    private static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
