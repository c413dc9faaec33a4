/*
 * Fills a RecyclerView grid of promoted apps. Every row is read from three static lists on
 * HomeActivity that share one index: names, icon file names and package ids. Each tile shows the
 * name and loads its icon by URL with a placeholder. Tapping the image opens that app's store
 * page.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class FrameGridAdapter extends RecyclerView.Adapter<FrameGridAdapter.MyViewHolder> {
    private Context mContext;
    private List<String>  style_type;
    String style;

    private static final int FADE_DURATION = 1000;



    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView appname;
        ImageView imageView;

        public MyViewHolder(View view)
        {
            super(view); appname = (TextView)

                    view.findViewById(R.id.appname); imageView =

                    (ImageView) view.findViewById(R.id.grid_image);
        }
    }

    public FrameGridAdapter(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    public FrameGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_single, parent, false);

        return new FrameGridAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FrameGridAdapter.MyViewHolder holder, final int position)
    {
        // appiconList and appopenlist must hold at least as many entries as appnamelist.
        // getItemCount uses that list's size, and the same position indexes all three lists.
        holder.appname.setText(HomeActivity.appnamelist.get(position));
        // The icon file name from the list is appended to a fixed base URL. The placeholder
        // drawable shows while Glide loads the image.
        Glide.with(mContext)
                .load("http://promo.example/images/subcategory/"+ HomeActivity.appiconList.get(position))
                .placeholder(R.drawable.placeholder)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // position is final, so the listener keeps the index from this bind. The package
                // id from appopenlist completes the store URL, and ACTION_VIEW lets the system
                // pick the app that opens it.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+  HomeActivity.appopenlist.get(position)));
                mContext.startActivity(marketIntent);

            }
        });
    }

    @Override
    public int getItemCount()
    {
        return HomeActivity.appnamelist.size();

    }

}
