package com.zenrotia.porahudet;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class porahudet2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_porahudet2);
    }
}
