package com.zenrotia.porahudet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class porahudet extends AppCompatActivity {
    String pol = "zhen";
    int UrovenFizNagruzki = 1;
    RadioGroup radioGroupPol;
    RadioGroup radioGroupUrovenFizNagruzki;
    RadioButton radioButtonNagruzka1;
    RadioButton radioButtonNagruzka2;
    RadioButton radioButtonNagruzka3;
    RadioButton radioButtonNagruzka4;
    RadioButton radioButtonNagruzka5;
    RadioButton radioButtonMuzh;
    RadioButton radioButtonZhen;
    EditText editTextVes;
    EditText editTextRost;
    EditText editTextVozrast;
    double ves = 80; double rost=190; double vozrast=30;
    TextView textView;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;
    Button button;
    Button button2;
    double pervichniiRaschet = 1;
    double parametr1 = 10;
    double parametr2 = 6.25;
    double parametr3 = 5;
    double paramzhen = 161;
    double parammuzh = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_porahudet);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        radioGroupPol = findViewById(R.id.radioGroup);
        radioButtonMuzh = findViewById(R.id.radioButton);
        radioButtonZhen = findViewById(R.id.radioButton3);
        editTextVes = findViewById(R.id.editText);
        editTextRost = findViewById(R.id.editText2);
        editTextVozrast = findViewById(R.id.editText5);
        radioGroupUrovenFizNagruzki = findViewById(R.id.radioGroup2);
        radioButtonNagruzka1 = findViewById(R.id.radioButton4);
        radioButtonNagruzka2 = findViewById(R.id.radioButton5);
        radioButtonNagruzka3 = findViewById(R.id.radioButton6);
        radioButtonNagruzka4 = findViewById(R.id.radioButton7);
        radioButtonNagruzka5 = findViewById(R.id.radioButton8);
        textView5 = findViewById(R.id.textView5);
        textView8 = findViewById(R.id.textView8);
        textView9 = findViewById(R.id.textView9);
        textView = findViewById(R.id.textView);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        textView6 = findViewById(R.id.textView6);
        textView7 = findViewById(R.id.textView7);
        button2 = findViewById(R.id.button2);
        button = findViewById(R.id.button);

        radioGroupPol.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case -1:
                        Log.e("tryam", "Пустота");
                        break;
                    case R.id.radioButton:
                        pol = "muzh";
                        Log.e("tryam22", String.valueOf(pervichniiRaschet));
                        break;
                    case R.id.radioButton3:
                        pol = "zhen";
                        Log.e("tryam44", String.valueOf(pervichniiRaschet));
                        break;
                    default:
                        Log.e("clicku33","break");
                        break;
                }
            }
        });
        radioGroupUrovenFizNagruzki.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.radioButton4:
                        UrovenFizNagruzki = 1;
                        break;
                    case R.id.radioButton5:
                        UrovenFizNagruzki = 2;
                        break;
                    case R.id.radioButton6:
                        UrovenFizNagruzki = 3;
                        break;
                    case R.id.radioButton7:
                        UrovenFizNagruzki = 4;
                        break;
                    case R.id.radioButton8:
                        UrovenFizNagruzki = 5;
                        break;
                    default:
                        break;
                }
            }

        });
    }
    public void clickclack(View view) {
        try {
            ves = Double.parseDouble(editTextVes.getText().toString());
            rost = Double.parseDouble(editTextRost.getText().toString());
            vozrast = Double.parseDouble(editTextVozrast.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (pol == "muzh") {

            pervichniiRaschet = (parametr1 * ves) + (parametr2 * rost) - (parametr3 * vozrast) + parammuzh;
            Log.e("ttrrll", String.valueOf(pervichniiRaschet));
        }
        else {
            pervichniiRaschet = (parametr1 * ves) + (parametr2 * rost) - (parametr3 * vozrast) - paramzhen;
            Log.e("nepopal", String.valueOf(pervichniiRaschet));
        }

        switch (UrovenFizNagruzki) {
            case 1:
                pervichniiRaschet *= 1.2;
                break;
            case 2:
                pervichniiRaschet *= 1.375;
                break;
            case 3:
                pervichniiRaschet *= 1.55;
                break;
            case 4:
                pervichniiRaschet *= 1.725;
                break;
            case 5:
                pervichniiRaschet *= 1.9;
                break;
        }
        textView5.setVisibility(View.VISIBLE);
        textView8.setVisibility(View.VISIBLE);
        textView9.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        textView5.setText("Количество калорий для сохранения текущего веса: " + pervichniiRaschet + " калорий/день");
        pervichniiRaschet -= 250;
        if (pol == "muzh") {
            if (pervichniiRaschet < 1400) {
                textView8.setText("Небезопасно для вашего здоровья снижать суточную норму меньше 1400 калорий");
            } else {
                textView8.setText("Для медленной и не опасной для здоровья потери веса: " + pervichniiRaschet + " калорий/день");
                pervichniiRaschet -= 500;
                if (pervichniiRaschet < 1400) {
                    textView9.setText("А вот интенсивный сброс веса не безопасен. Суточная норма не должна снижаться меньше 1400 калорий");
                } else
                    textView9.setText("Для интенесивной потери веса: " + pervichniiRaschet + " калорий/день");
            }
        }
        else {
            if (pervichniiRaschet < 1200) {
                textView8.setText("Небезопасно для вашего здоровья снижать суточную норму меньше 1200 калорий");
            } else {
                textView8.setText("Для медленной и не опасной для здоровья потери веса: " + pervichniiRaschet + " калорий/день");
                pervichniiRaschet -= 500;
                if (pervichniiRaschet < 1200) {
                    textView9.setText("А вот интенсивный сброс веса не безопасен. Суточная норма не должна снижаться меньше 1200 калорий");
                } else
                    textView9.setText("Для интенесивной потери веса: " + pervichniiRaschet + " калорий/день");
            }
        }
        textView.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        radioGroupPol.setVisibility(View.GONE);
        textView3.setVisibility(View.GONE);
        editTextVes.setVisibility(View.GONE);
        textView4.setVisibility(View.GONE);
        editTextRost.setVisibility(View.GONE);
        textView6.setVisibility(View.GONE);
        editTextVozrast.setVisibility(View.GONE);
        textView7.setVisibility(View.GONE);
        radioGroupUrovenFizNagruzki.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
    }
    public void clickclack2(View view) {
        textView5.setVisibility(View.GONE);
        textView8.setVisibility(View.GONE);
        textView9.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.VISIBLE);
        radioGroupPol.setVisibility(View.VISIBLE);
        textView3.setVisibility(View.VISIBLE);
        editTextVes.setVisibility(View.VISIBLE);
        textView4.setVisibility(View.VISIBLE);
        editTextRost.setVisibility(View.VISIBLE);
        textView6.setVisibility(View.VISIBLE);
        editTextVozrast.setVisibility(View.VISIBLE);
        textView7.setVisibility(View.VISIBLE);
        radioGroupUrovenFizNagruzki.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        textView9.setText("");
        textView8.setText("");
        textView5.setText("");
    }
}
