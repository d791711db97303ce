/*
 * Seeds the festival programme into a local SQLite table, reads it back into Activitat objects and
 * shows it as a tappable list. onCreate runs inicialitza to wipe and refill the "activitats"
 * table, then omplirArray to pass every row to Controlador.setActInfo, and only after that reads
 * Controlador.getActivitats to build the row labels. Tapping a row stores that Activitat with
 * Controlador.setAct and opens MostrarAct, which picks it up from Controlador. Each database
 * method opens its own helper and closes the connection before it returns.
 */
package com.melvorix.fms17;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Menu extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Kept as a field so onItemClick can map a tapped position back to the Activitat shown there;
     * it holds the list object returned by Controlador.getActivitats.
     */
    private List<Activitat> activitats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Runs every time this screen is created, so the table is rebuilt rather than growing, and
        // it must finish before omplirArray reads the rows.
        inicialitza();
        // Must come before getActivitats below, since this is where the rows are passed to
        // Controlador.setActInfo.
        omplirArray();

        //Llistar les activitats amb el seu dia i escoltar la llista
        activitats = Controlador.getActivitats();
        List<String> files = new ArrayList<>();
        // Labels and activities are built in the same loop, so index i of files matches index i of
        // activitats; an activity on day 11 named Cinema a la fresca shows as "11/08 - Cinema a la
        // fresca".
        for (Activitat a : activitats) files.add(a.day + "/08 - " + a.nom);
        ListView llista = findViewById(R.id.lvActivitats);
        llista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
        llista.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the adapter built on files, so it indexes activitats directly.
        Controlador.setAct(activitats.get(position));
        // setAct must run before this Intent starts, because MostrarAct reads Controlador.getAct()
        // when it is constructed.
        startActivity(new Intent(this, MostrarAct.class));
    }

    //Crear les descripcions de les activitats a la base de dades
    private void inicialitza(){
        // Opens the database named "activitats" at version 1; omplirArray uses the same name and
        // version.
        IntentsOpenHelper acts = new IntentsOpenHelper(this, "activitats", null, 1);
        SQLiteDatabase bd = acts.getWritableDatabase();

        // Clearing first keeps one copy of each row per run, because the inserts below add the
        // same rows every time.
        bd.execSQL("delete from activitats");
        // Each row gives name, description, place, category, day of August, start hour, start
        // minute and duration in hours; 00 is just the integer 0, and MostrarAct treats the
        // duration as hours.
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Inici concurs de balcons'," +
                "'Qui és el més original? decora el teu balcó i competeix amb els altres balcons dle poble per a veure quin és el millor!'," +
                "'Poble','Per a tots els públics',11,10,00,0) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Campionats'," +
                "'Campionats de Parxís, futbolí i tennis taula. Inscripcions a la piscina'," +
                "'Piscina','Per a tots els públics',11,11,00,7) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Cucanyes'," +
                "'Sèrie de proves que finalitzen amb una xocolatada per als més petits!'," +
                "'Poliesportiu','Infantil',11,17,00,3) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('NO PAS NAS!'," +
                " 'Tarda de pallassades amb el pallasso Pipo!'," +
                " 'Poliesportiu', 'Infantil',11, 19, 00, 1) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Cinema a la fresca'," +
                "'Nit de cinema','Poliesportiu','Per a tots els públics',11,22,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Nit remember'," +
                "'Nit de Karaoke + música dels 70s fins als 90s','Poliesportiu','Musical',11,23,59,7) ");
        // Day 12 with hour 00 and minute 30, so this starts at half past midnight after the day 11
        // programme.
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('A.C.A.T Party 20 anys'," +
                "'20a edició del festival Teknival A.K.A.T','Prat entre Senterada i Pobleta','Musical',12,00,30,5) ");
        // Inside the SQL literals a doubled quote '' stands for one apostrophe, as in
        // d''intercanvi.
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Mercat de la Grata'," +
                "'Mercat d''intercanvi i de segona mà','Plaça de l''ajuntament','Per a tots els públics',12,9,00,3) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Final dels campionats'," +
                "'Final dels campionats de futbolí, parxís i tennis taula','Piscina','Per a tots els públics',12,12,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Bingo'," +
                "'Bingo, porqué cuándo tu vas... Yo Bingo!','Piscina','Per a tots els públics',12,18,00,3) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Havaneres'," +
                "'Tocada d''havaneres amb el grup L''empordanet','Piscina','Per a tots els públics',12,22,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Orquestra + DJ'," +
                "'Nit d''orquestra + DJ','Poliesportiu','Musical',12,23,59,7) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Cursa ciclista a Capdella'," +
                "'Cursa ciclista Senterada - Capdella. Inscripcions al Pont el mateix dia','Pont de l''entrada a Senterada','Esportiva',13,12,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Concurs de pastissos'," +
                "'Presentació dels dolços per al concurs','Piscina','Per a tots els públics',13,17,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Vespre cultural'," +
                "'Llegida de poemes + concert','L''hort','Per a tots els públics',13,19,00,3) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Ets un bon senteradi/na?'," +
                "'Desfilada per tot el poble... fent molt de soroll!','Ajuntament','Per a tots els públics',13,22,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Cursa popular'," +
                "'Cursa Senterada - Pobleta. Inscripcions a la piscina','Poliesportiu','Per a tots els públics',14,10,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Torneig de volley'," +
                "'Torneig de volley. Inscripcions a la piscina','Piscina','Esportiva',14,17,00,4) ");
        // The Java \n puts a real line break inside the stored description.
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Nit Jove'," +
                "'Nit Jove.\n Hi haurà servei de bus de festa amb sortida desde la Pobla de Segura les 00:30 i tornada a les 3:30 i 5:30','Poliesportiu','Musical',14,23,59,7) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Missa'," +
                "'Missa','Església','Per a tots els públics',15,12,00,1) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Ball de Sant Ferriol'," +
                "'Ball de Sant Ferriol','Davant de l''església','Per a tots els públics',15,12,45,1) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Curses de natació'," +
                "'Curses de natació. Inscripcions a la piscina','Piscina','Esportiva',15,13,00,1) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Partit de futbol'," +
                "'Partit de futbol Senterada - Pobleta','Piscina','Esportiva',15,17,00,2) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Sopar popular'," +
                "'Sopar amb tota la gent del poble. Inscripcions a la piscina.' ,'Poliesportiu','Per a tots els públics',15,21,00,1) ");
        bd.execSQL("insert into activitats (nom, desc, lloc, categoria, dia, hora, minut, duracio) values ('Ball de nit'," +
                "'Ball de nit','Poliesportiu','Musical',15,23,00,2) ");

        bd.close();
    }

    //Omplir l'ArrayList de cada una de les activitats
    private void omplirArray(){
        IntentsOpenHelper admin = new IntentsOpenHelper(this, "activitats", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();

        // The index reads below assume the table's columns come in the insert order nom, desc,
        // lloc, categoria, dia, hora, minut, duracio.
        Cursor fila = bd.rawQuery("select * from activitats", null);
        // moveToFirst handles the first row here and the while loop takes each later row; on an
        // empty table both calls return false and nothing is passed to Controlador.
        if (fila.moveToFirst()) {
            Activitat activitat = new Activitat();
            activitat.nom = fila.getString(0);
            activitat.desc = fila.getString(1);
            activitat.lloc = fila.getString(2);
            activitat.categoria = fila.getString(3);
            // Numeric columns are read as text and parsed, so a stored 11 arrives as "11" and
            // becomes 11; a non-numeric value would throw NumberFormatException.
            activitat.day = Integer.parseInt(fila.getString(4));
            activitat.h = Integer.parseInt(fila.getString(5));
            activitat.min = Integer.parseInt(fila.getString(6));
            activitat.dur = Integer.parseInt(fila.getString(7));

            Controlador.setActInfo(activitat);
        }
        while(fila.moveToNext()){
            Activitat activitat = new Activitat();
            activitat.nom = fila.getString(0);
            activitat.desc = fila.getString(1);
            activitat.lloc = fila.getString(2);
            activitat.categoria = fila.getString(3);
            activitat.day = Integer.parseInt(fila.getString(4));
            activitat.h = Integer.parseInt(fila.getString(5));
            activitat.min = Integer.parseInt(fila.getString(6));
            activitat.dur = Integer.parseInt(fila.getString(7));

            Controlador.setActInfo(activitat);
        }

        bd.close();
        fila.close();
    }


}
