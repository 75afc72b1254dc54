/*
 * Holds one static map from integer keys to LifeServiceGoodsFragmentNew instances, shared by every
 * instance of this Fragment subclass.
 */
package com.dalromex.wygl.yz.factor;

import android.app.Fragment;

import com.dalromex.wygl.yz.fragment.LifeServiceGoodsFragmentNew;

import java.util.HashMap;
import java.util.Map;

public class ServiceFragmentFactory extends Fragment {
    private static Map<Integer, LifeServiceGoodsFragmentNew> fragmentCache = new HashMap<>();
}
