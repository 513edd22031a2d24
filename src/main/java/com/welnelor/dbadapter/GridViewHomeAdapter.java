/*
 * Turns a list of home-screen items into grid cells, each holding one image from the item's image
 * resource id. Tapping a cell hands that item's id to the permission callback given at
 * construction, so the caller decides what the tap does. The cell count and content come straight
 * from the list passed in, which the adapter keeps by reference.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnelor.Model.HomeScreenItems;
import com.welnelor.Utils.IPermissionAccess;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;

public class GridViewHomeAdapter extends BaseAdapter {
    private final ArrayList<HomeScreenItems> homeScreenItemsArrayList;
    private final IPermissionAccess iPermissionAccess;

    /**
     * The context argument is not kept; views are inflated from the parent's context instead.
     */
    public GridViewHomeAdapter(Context context, ArrayList<HomeScreenItems> homeScreenItemsArrayList, IPermissionAccess iPermmission) {
        this.homeScreenItemsArrayList = homeScreenItemsArrayList;
        iPermissionAccess = iPermmission;
    }

    @Override
    public int getCount() {
        return homeScreenItemsArrayList.size();
    }

    @Override
    public HomeScreenItems getItem(int position) {
        return homeScreenItemsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_view_home_screen, viewGroup, false);
        }
        final HomeScreenItems homeScreenItems = homeScreenItemsArrayList.get(position);

        ImageView imageView = view.findViewById(R.id.iv_home);
        imageView.setImageResource(homeScreenItems.getImgid());

        // A new listener is set on every bind, so a recycled cell reports the id of the item it
        // now shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iPermissionAccess.getPermission(homeScreenItems.getId());
            }
        });

        return view;
    }
}
