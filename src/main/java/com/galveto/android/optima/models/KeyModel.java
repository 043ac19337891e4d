/*
 * Holds one key string for the whole process: instance() creates the single KeyModel on its first
 * call and returns that same object afterwards, and the key stays null until setmyKeyStore is
 * called.
 */
package com.galveto.android.optima.models;

public class KeyModel {
    private String mYkey=null;
    private static KeyModel instance;

    private KeyModel(){}
    public static KeyModel instance(){
        if(instance==null){

            instance=new KeyModel();

        }
        return instance;

    }
    public void setmyKeyStore(String ykey){
        mYkey=ykey;
    }
    public String getmyKeyStore(){
        return mYkey;
    }

}
