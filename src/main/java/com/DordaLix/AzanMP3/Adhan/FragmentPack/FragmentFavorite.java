/*
 * Builds the list of sounds marked as favorites. It sizes three parallel arrays from the stored
 * "arraySize" value. It then scans groups a, b and c in that order, and for each index whose
 * preference value is not -1 it adds the stored value, the display name and the key. Finally it
 * passes the names and values to a CustomAdapter tagged "f". The adapter, keys and ListView are
 * static, so other code reaches those of the most recently built instance.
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
import com.DordaLix.AzanMP3.Adhan.Utils.PrefMemory;

public class FragmentFavorite extends Fragment {


    /**
     * This is shared by all instances and replaced on each onCreateView.
     */
    public static CustomAdapter customAdapter;
    private int sound[];
    private String soundName[];
    /**
     * Holds the preference key of each entry, such as "b2", by list position, so an entry can be
     * traced back to its group and index.
     */
    public static String soundNick [];
    static ListView listView ;
    /**
     * The index is pre-incremented before each write, so the first match lands in slot 0.
     */
    private int favIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmenta, container, false);
        listView = rootView.findViewById(R.id.listview);

        // All three arrays share one length. The stored size must be at least the number of
        // matches found below, because each match fills one slot.
        soundName = new String[PrefMemory.ReadArraySize(getActivity(), "arraySize")];
        soundNick = new String[PrefMemory.ReadArraySize(getActivity(), "arraySize")];
        sound= new int[PrefMemory.ReadArraySize(getActivity(), "arraySize")];
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_F));

        for (int i = 0; i < MyConstants.TOTAL_SOUND_A; i++){
            // The key is the group prefix plus the index, for example "a5". This is the same as
            // the resource name FragmentA uses.
            if(PrefMemory.ReadPreferences(getActivity(),FragmentA.TAG_NAME_A+String.valueOf(i))!=-1){
                favIndex++;
                // The stored preference value itself becomes the sound entry; it is not looked up
                // again with getIdentifier.
                sound[favIndex] = PrefMemory.ReadPreferences(getActivity(),FragmentA.TAG_NAME_A+String.valueOf(i));
                // The name is taken at the group position i, not at favIndex. So the returned
                // array needs at least TOTAL_SOUND_A entries.
                soundName[favIndex]=GetResources.ArrayResourceA(getActivity(),soundName)[i];
                soundNick[favIndex] = FragmentA.TAG_NAME_A+i;
            }       }
        for (int i = 0; i < MyConstants.TOTAL_SOUND_B; i++){
            if (PrefMemory.ReadPreferences(getActivity(),FragmentB.TAG_NAME_B+String.valueOf(i))!=-1){
                // For example, if "a1" and "b0" are favorites, they fill slots 0 and 1. Order runs
                // by group, then by index.
                favIndex++;
                sound[favIndex] = PrefMemory.ReadPreferences(getActivity(),FragmentB.TAG_NAME_B+String.valueOf(i));
                soundName[favIndex]=GetResources.ArrayResourceB(getActivity(),soundName)[i];
                soundNick[favIndex] = FragmentB.TAG_NAME_B+i;
            }}
        for (int i = 0; i < MyConstants.TOTAL_SOUND_C; i++) {
            if (PrefMemory.ReadPreferences(getActivity(), FragmentC.TAG_NAME_C + String.valueOf(i)) != -1) {
                favIndex++;
                sound[favIndex] = PrefMemory.ReadPreferences(getActivity(), FragmentC.TAG_NAME_C + String.valueOf(i));
                soundName[favIndex] = GetResources.ArrayResourceC(getActivity(), soundName)[i];
                soundNick[favIndex] = FragmentC.TAG_NAME_C + i;
            }
        }
        // The tag "f" sets this list apart from the per-group lists built with "a", "b" and "c".
        customAdapter = new CustomAdapter(getActivity(), soundName,sound ,"f");
        listView.setAdapter(customAdapter);
        return rootView;
    }
}
