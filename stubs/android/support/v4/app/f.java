package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (short name). It is a framework
 * {@link android.app.Fragment}; each short name is the framework call it stands for.
 */
public class f extends android.app.Fragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        u();
    }

    /** onResume */
    public void u() {
        super.onResume();
    }

    @Override
    public void onPause() {
        v();
    }

    /** onPause */
    public void v() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    /** onRequestPermissionsResult */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** getActivity */
    public final Activity m() {
        return getActivity();
    }

    /** getContext */
    public Context k() {
        return getContext();
    }

    /** getResources */
    public final Resources n() {
        return getResources();
    }

    /** getFragmentManager; null while the fragment is not added. */
    public final k o() {
        android.app.FragmentManager manager = getFragmentManager();
        return manager == null ? null : new k(manager);
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** requestPermissions; the answer comes back to a(int, String[], int[]). */
    public final void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /** startActivityForResult; the result comes back to a(int, int, Intent). */
    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
