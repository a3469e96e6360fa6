/*
 * Adapter that shows ImageShow entries as square ImageViews, each half the screen width, with
 * Picasso loading the picture from the entry's file path using center crop and a launcher-icon
 * fallback on error. Rows are recycled through a view holder kept in each view's tag. A separate
 * helper shrinks a bitmap to 100 by 100, writes it as a JPEG into app-private storage, and returns
 * that file's URI.
 */
package com.evlalor.movieeffectphotoeditor.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evlalor.movieeffectphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

public class ListImageShowAdapter extends BaseAdapter {
    private Context context;
    private List<ImageShow> listImageShow;
    private LayoutInflater inflater;


    public ListImageShowAdapter(Context context, List<ImageShow> listImageShow) {
        this.context = context;
        this.listImageShow = listImageShow;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listImageShow.size();
    }

    @Override
    public Object getItem(int i) {
        return listImageShow.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes if entries before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh holder is created on every call, but for a recycled view it is replaced by the
        // one stored in the tag.
        viewHolder holder = new viewHolder();
        int width = context.getResources().getDisplayMetrics().widthPixels;


        if (view == null) {
            view = inflater.inflate(R.layout.listitem_imageshow, viewGroup, false);
            holder.imgShow = (ImageView) view.findViewById(R.id.img_gridShowImage);
            view.setTag(holder);
        } else {
            holder = (viewHolder) view.getTag();
        }

        // Width and height are reset on every bind; example: a 1080-pixel-wide screen gives 540 by
        // 540 pixels.
        holder.imgShow.getLayoutParams().width = width / 2;

        holder.imgShow.getLayoutParams().height = width / 2;

        Uri uri = Uri.fromFile(new File(listImageShow.get(i).getPathImage()));
        Picasso.with(context).load(uri).centerCrop().fit().error(R.drawable.ic_launcher).into(holder.imgShow);
        return view;
    }

    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            options.inJustDecodeBounds = false;
            // Scales to exactly 100 by 100 with filtering, whatever the source aspect ratio.
            Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, 100, 100, true);

            File file = new File(context.getFilesDir(), "Image" +
                    new Random().nextInt() + ".jpeg");
            // openFileOutput writes into the same files directory used to build the File above, so
            // the returned URI points at the written image.
            FileOutputStream out = context.openFileOutput(file.getName(),
                    Context.MODE_PRIVATE);
            try {
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                out.close();
            }
            uri = Uri.fromFile(new File(file.getAbsolutePath()));
        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }

    class viewHolder {
        ImageView imgShow;
    }
}
