/*
 * Wraps Android runtime-permission checks and requests for four permissions (microphone, contacts,
 * external storage writing, camera) around one Activity. Each check method asks ContextCompat
 * whether the permission is already granted. Each request method does one of two things. If the
 * platform says a rationale should be shown, it shows a long Toast explaining the need. Otherwise
 * it opens the system permission dialog, tagged with that permission's request code. The user's
 * answer arrives in the Activity's onRequestPermissionsResult, where the request code tells the
 * four requests apart.
 */
package com.galveto.android.optima.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galveto.android.optima.R;

public class MarshMallowPermission {

    /**
     * Request codes passed to requestPermissions; the Activity tells results apart by these
     * values, so they must stay distinct from each other and from any other request codes that
     * Activity uses.
     */
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int READ_CONTACTS_PERMISSION_REQUEST_CODE = 4;

    /**
     * The Activity used for every check, request and Toast; it is set once in the constructor and
     * must not be null.
     */
    Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * 1. Check Permission
     * */
    public boolean checkPermissionForRecord(){
        // Compares against PERMISSION_GRANTED, so a denied or not-yet-requested permission both
        // give false.
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForContacts(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForExternalStorage(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera(){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 2. Request Permission
     * */
    public void requestPermissionForRecord(){
        // When the rationale flag is true, only the Toast appears and no request is made, so the
        // caller must call this method again to bring up the system dialog.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)){
            // This will be call when User denied for the first time
            // So we can show him necessary explanation.
            Toast.makeText(activity, R.string.permission_microphone, Toast.LENGTH_LONG).show();
        } else {
            // We can request Permission.
            ActivityCompat.requestPermissions(activity, new String[] {
                    Manifest.permission.RECORD_AUDIO
            }, RECORD_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForContacts(){

        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)){
            Toast.makeText(activity, R.string.permission_read_contacts, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_CONTACTS
            }, READ_CONTACTS_PERMISSION_REQUEST_CODE);
        }

    }

    public void requestPermissionForExternalStorage(){
        // The same rationale-or-request choice as the other request methods, applied to the
        // external-storage write permission.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Toast.makeText(activity, R.string.permission_external_storage, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForCamera(){
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)){
            Toast.makeText(activity, R.string.permission_camera, Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.CAMERA
            }, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }
}
