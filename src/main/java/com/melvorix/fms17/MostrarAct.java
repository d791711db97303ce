/*
 * Shows the details of the activity chosen in Menu and lets the user add it to a calendar app. The
 * Activitat is taken from Controlador.getAct() when the screen is constructed, and its fields are
 * appended to the labels already in the layout. The button runs crearAlerta, which compares
 * today's date with August 2017 and, unless the activity's day has passed, either opens a
 * prefilled calendar event or, when the afegit flag is already set, asks through confirmDialog
 * whether to clear it so a later tap adds it again.
 */
package com.melvorix.fms17;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MostrarAct extends AppCompatActivity implements View.OnClickListener{
    //Declaració de l'activitat i el seu layout
    private TextView txtNom;
    private TextView txtDesc;
    private TextView txtLloc;
    private TextView txtCat;
    private TextView txtDia;
    private TextView txtHora;
    private TextView txtDur;

    /**
     * Read once at construction, so Controlador.setAct must have been called before this activity
     * starts.
     */
    private Activitat activitat = Controlador.getAct();
    private Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostrar_act_dia);

        //Referenciar els TextView
        txtNom = findViewById(R.id.txtNomAD);
        txtDesc = findViewById(R.id.txtDescAD);
        txtLloc = findViewById(R.id.txtLlocAD);
        txtCat = findViewById(R.id.txtCatAD);
        txtDia = findViewById(R.id.txtDiaAD);
        txtHora = findViewById(R.id.txtHoraAD);
        txtDur = findViewById(R.id.txtDurAD);

        //Omplir-los amb les dades de l'activitat
        txtNom.setText(txtNom.getText().toString() + activitat.nom);
        txtDesc.setText(txtDesc.getText().toString() + activitat.desc);
        txtLloc.setText(txtLloc.getText().toString() + activitat.lloc);
        txtCat.setText(txtCat.getText().toString() + activitat.categoria);
        txtDia.setText(txtDia.getText().toString() + activitat.day + "/08/2017");
        String aux = "";
        // A minute of 0 prints as "00" and any other minute as its plain number, so h=12, min=45
        // gives "12:45" and h=19, min=0 gives "19:00".
        if(activitat.min == 0) aux = "00"; else aux+=activitat.min;
        txtHora.setText(txtHora.getText().toString() + activitat.h + ":" + aux);
        txtDur.setText(txtDur.getText().toString() + activitat.dur + "h");

        //Referenciar el Button i escoltar-lo
        btn = findViewById(R.id.btnCA);
        btn.setOnClickListener(this);
    }

    //Crea una alerta que apareix abans de predeterminat temps abans que comenci l'activitat
    //Enviant un missatge al calendari per poder-o afegir
    private void crearAlerta(){
        Calendar calendari = new GregorianCalendar();
        Date date = calendari.getTime();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String data = df.format(date);

        // The string has the form yyyy-MM-dd, so characters 0-3 are the year, 5-6 the month and
        // 8-9 the day; "2017-08-14" gives any 2017, mes 8, dia 14.
        int dia = Integer.parseInt(""+data.charAt(8)+data.charAt(9));
        int mes = Integer.parseInt(""+data.charAt(5)+data.charAt(6));
        int any = Integer.parseInt(""+data.charAt(0)+data.charAt(1)+data.charAt(2)+data.charAt(3));

        Log.w("any",""+any);
        Log.w("mes",""+mes);
        Log.w("dia",""+dia);
        if(any > 2017) Toast.makeText(this,"Activitat Finalitzada", Toast.LENGTH_SHORT).show();
        else if(mes > 8) Toast.makeText(this,"Activitat Finalitzada", Toast.LENGTH_SHORT).show();
        else if(dia > activitat.day && mes == 8) Toast.makeText(this,"Activitat Finalitzada", Toast.LENGTH_SHORT).show();
        else{
            // The dialog does not block, so the check on the next line still sees afegit true and
            // does nothing; the event only opens on a later tap after the user answers Si.
            if(Controlador.getAct().afegit) confirmDialog();
            if(!Controlador.getAct().afegit){
                // The flag is set before the calendar opens, so it stays true even if the user
                // discards the event there.
                Controlador.getAct().afegit = true;
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH,activitat.day);
                // Seconds and milliseconds keep the current time's values.
                cal.set(Calendar.MONTH, Calendar.AUGUST);
                cal.set(Calendar.YEAR, 2017);
                cal.set(Calendar.HOUR_OF_DAY, activitat.h);
                cal.set(Calendar.MINUTE, activitat.min);
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,cal.getTimeInMillis());
                // The end is the start plus dur hours in milliseconds; dur 2 adds 7,200,000 ms.
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,cal.getTimeInMillis() + (Controlador.getAct().dur * 60 * 60 * 1000));
                intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY,false);
                intent.putExtra(CalendarContract.Events.TITLE,activitat.nom);
                intent.putExtra(CalendarContract.Events.DESCRIPTION, activitat.desc);
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION,activitat.lloc);
                intent.putExtra("minutes", 1*60);

                startActivity(intent);
            }
        }
    }

    //Creació d'un Dialog per confirmar si de verdad es vol afegir altre vegada l'activitat
    private void confirmDialog(){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only Si has a case; No matches nothing, so the dialog just closes with afegit
                // still true.
                switch(which){
                    case DialogInterface.BUTTON_POSITIVE:
                        Controlador.getAct().afegit = false;
                        Toast.makeText(MostrarAct.this,"Torna a clicar el botó per afegir-la",Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Ja has afegit aquesta activitat al calendari. Vols tornar-la a afegir?")
                .setPositiveButton("Si", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnCA) crearAlerta();
    }
}
