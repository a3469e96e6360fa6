/*
 * Downloads the promoted-app list with a Volley GET request and parses the JSON reply into AdData
 * entries. The result goes into the static list PhotoEditorApplication.AdData.arrAdDataExit1,
 * which BackActivity later shows. The request is queued through the application's request queue,
 * and the response is handled in a callback after getAppInfo has already returned. For the exit
 * grid to have entries, this must be called and must finish before BackActivity starts.
 */
package com.evlalor.movieeffectphotoeditor;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.evlalor.movieeffectphotoeditor.app.PhotoEditorApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps {
    public static void getAppInfo(){
        // Tag sent with the request when it is added to the application's queue.
        String tag_json_obj = "json_obj_req";

        String url = "http://apps.example/api/all/applist/15";

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.e("More apps response", " " + response.toString());
                        // The shared list is replaced with an empty one before parsing. Any reply
                        // drops the old entries, and a parse error partway through keeps only the
                        // entries added before the exception.
                        PhotoEditorApplication.AdData.arrAdDataExit1=new ArrayList<PhotoEditorApplication.AdData>();

                        try {
                            JSONObject resobj = new JSONObject(response);

                            // The reply is expected to look like
                            // {"d":{"User":"found","result":[{"App_Name":…,"Link":…,"Icon":…},…]}}.
                            // A missing key throws JSONException, which the catch below logs.
                            JSONObject djobj=resobj.getJSONObject("d");

                            // Any other "User" value leaves the new list empty.
                            if(djobj.getString("User").equalsIgnoreCase("found")){

                                JSONArray jsonArray=djobj.getJSONArray("result");

                                for (int i=0; i<jsonArray.length(); i++){
                                    JSONObject object=jsonArray.getJSONObject(i);

                                    PhotoEditorApplication.AdData adData=new PhotoEditorApplication.AdData();
                                    adData.setApp_name(object.getString("App_Name"));
                                    // The "Link" value is stored as the package name, and
                                    // BackActivity appends it to the store URL.
                                    adData.setPackage_name(object.getString("Link"));
                                    adData.setApp_icon(object.getString("Icon"));
                                    PhotoEditorApplication.AdData.arrAdDataExit1.add(adData);
                                }
                            }

                            Log.e("More Apps Array::",""+PhotoEditorApplication.AdData.arrAdDataExit1.size());
                        }
                        catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the shared list is left as it was, and it stays null
                // if no earlier reply assigned it.
                VolleyLog.e("Get More Apps  ", "Error: "
                        + error.getMessage());
                error.getCause();
                error.printStackTrace();

            }
        });

        // Each attempt waits up to 20000 ms, using Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        PhotoEditorApplication.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

}
