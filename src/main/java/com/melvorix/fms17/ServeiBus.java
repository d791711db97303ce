package com.melvorix.fms17;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ServeiBus extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servei_bus);

        //Simple TextView que omple un string amb informació del servei de bus, també el podem clicar per interactuar amb ell
        String m = "Hi haurà servei de bus dissabte 13 amb el següent horari:\n- La Pobla de Segur - Senterada a les 00:30" +
                "\n- Senterada - La Pobla de Segur a les 3:30 i a les 5:30";
        // The bus timetable is written in code here, not read from the activitats table.
        TextView text = findViewById(R.id.textBus);
        text.setText(m);
        text.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Tapping the text only shows a toast; nothing else changes.
        Toast.makeText(this,"Brum Brum!!!",Toast.LENGTH_SHORT).show();
    }
}
