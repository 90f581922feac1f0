/*
 * Shows the sounds of group "b" as a list. It inflates a ListView layout and sets the action bar
 * title. It then fills one raw resource ID for each index, named "b" plus the index, and binds
 * those IDs to a CustomAdapter along with the names from GetResources and the tag "b".
 */
package com.DordaLix.AzanMP3.Adhan.FragmentPack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.DordaLix.AzanMP3.Adhan.Prayer.CustomAdapter;
import com.DordaLix.AzanMP3.Adhan.Prayer.MyConstants;
import com.DordaLix.AzanMP3.Adhan.Prayer.R;
import com.DordaLix.AzanMP3.Adhan.Utils.GetResources;

public class FragmentB extends Fragment {


    /**
     * FragmentFavorite builds its preference keys from this prefix, so the two must stay in step.
     */
    public static String TAG_NAME_B = "b";
    private ListView listView;
    /**
     * Its length must equal TOTAL_SOUND_B, because the loop below writes every index up to that
     * count.
     */
    private int sound[] = new int[MyConstants.TOTAL_SOUND_B];
    private String soundName[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmenta, container, false);
        listView = rootView.findViewById(R.id.listview);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_B));
        for (int i = 0; i < MyConstants.TOTAL_SOUND_B; i++) {
            String resName = TAG_NAME_B + String.valueOf(i);
            // For example, i = 4 looks up "b4" in raw. If there is no such resource, 0 is stored.
            int resID = getResources().getIdentifier(resName, "raw", getActivity().getPackageName());
            sound[i] = resID;
        }
        CustomAdapter customAdapter = new CustomAdapter(getActivity(), GetResources.ArrayResourceB(getActivity(),soundName), sound,TAG_NAME_B);
        listView.setAdapter(customAdapter);
        return rootView;

    }
}
