/*
 * Stand-in for the builder of the continuous audio recorder library, which no registry here
 * serves: collects the target file, the MediaRecorder settings and the log flag for AudioRecorder.
 */
package com.github.lassana.recorder;

import android.content.Context;

public final class AudioRecorderBuilder {

    private final Context mContext;
    private String mFileName;
    private AudioRecorder.MediaRecorderConfig mConfig;
    private boolean mLoggable;

    private AudioRecorderBuilder(Context context) {
        mContext = context;
    }

    public static AudioRecorderBuilder with(Context context) {
        return new AudioRecorderBuilder(context);
    }

    public AudioRecorderBuilder fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public AudioRecorderBuilder config(AudioRecorder.MediaRecorderConfig config) {
        mConfig = config;
        return this;
    }

    public AudioRecorderBuilder loggable() {
        mLoggable = true;
        return this;
    }

    /** Needs a context and a file name. */
    public AudioRecorder build() {
        if (mContext == null) {
            throw new IllegalArgumentException("Context not set");
        }
        if (mFileName == null) {
            throw new IllegalArgumentException("Target filename not set");
        }
        return new AudioRecorder(mContext, mFileName, mConfig, mLoggable);
    }
}
