/*
 * Keeps the running application in a static field set in onCreate, so getInstance returns null
 * until the framework has created it. The Volley request queue is built from the application
 * context on the first getRequestQueue or addToRequestQueue call and then reused. The nested
 * AdData is a plain record of name, package and icon text, with a shared static list that other
 * code fills and reads.
 */
package com.evlalor.movieeffectphotoeditor.app;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * The application: owns the one Volley request queue, made on first use.
 */
public class PhotoEditorApplication extends Application {
    public static final String TAG = PhotoEditorApplication.class.getSimpleName();

    private static PhotoEditorApplication mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized PhotoEditorApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the application context, so the queue holds no reference to any activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // TextUtils.isEmpty is true for both null and "", so a request queued without a tag gets
        // TAG.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * One of the maker's other apps, as the exit screen lists it.
     */
    public static class AdData {
        /**
         * Public and static: callers may replace the whole list by assignment, as the tests do, as
         * well as add to it.
         */
        public static ArrayList<AdData> arrAdDataExit1 = new ArrayList<AdData>();

        private String app_name;
        private String package_name;
        private String app_icon;

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }
    }
}
