/*
 * Robolectric tests of the programme path: Menu is launched from the manifest's launcher intent,
 * its list of 25 entries is checked, one entry is clicked to get a MostrarAct intent, and that
 * screen is built from it and its labels read. The helpers obrirApp and llista are shared with
 * MenuOpcionsTest. The tests depend on the fixed data in the table and on Controlador's static
 * store persisting across Menu creations.
 */
package com.melvorix.fms17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 to 3: the programme from the launcher, an activity's detail and its calendar button.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramaTest {

    /** Starts the launcher activity the way Android does, from the manifest's MAIN/LAUNCHER intent. */
    static Menu obrirApp() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher is not Menu, before any Menu is built.
        assertEquals(Menu.class.getName(), launcher.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the list is already
        // filled when it is returned.
        return Robolectric.buildActivity(Menu.class, launcher).setup().get();
    }

    static ListAdapter llista(Menu menu) {
        return ((ListView) menu.findViewById(R.id.lvActivitats)).getAdapter();
    }

    @Test
    public void elProgramaLlistaLes25ActivitatsUnCopCadaUna() {
        ListAdapter files = llista(obrirApp());
        assertEquals(25, files.getCount());
        // Labels read as day/month, a dash, then nom, so checking the first and last entries pins
        // both the order and the format.
        assertEquals("11/08 - Inici concurs de balcons", files.getItem(0));
        assertEquals("15/08 - Ball de nit", files.getItem(24));

        // A second creation reloads the table but keeps each activity, with its afegit.
        Controlador.getActivitats().get(7).afegit = true;
        files = llista(obrirApp());
        assertEquals(25, files.getCount());
        // Holds only if the stored object at index 7 is the one flagged above and not a fresh copy
        // made by the reload.
        assertTrue(Controlador.getActivitats().get(7).afegit);
    }

    @Test
    public void unaActivitatMostraElSeuDetallIJaHaFinalitzat() {
        Menu menu = obrirApp();
        ListView llista = menu.findViewById(R.id.lvActivitats);
        // Position 7 is Mercat de la Grata; the click is simulated without a row view.
        llista.performItemClick(null, 7, 7);

        // The detail screen is not started automatically, so its intent is read here and
        // MostrarAct is built from it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MostrarAct.class.getName(), intent.getComponent().getClassName());
        MostrarAct act = Robolectric.buildActivity(MostrarAct.class, intent).setup().get();
        assertEquals("Nom: Mercat de la Grata", text(act, R.id.txtNomAD));
        assertEquals("Descripció: Mercat d'intercanvi i de segona mà", text(act, R.id.txtDescAD));
        assertEquals("Lloc: Plaça de l'ajuntament", text(act, R.id.txtLlocAD));
        assertEquals("Dia: 12/08/2017", text(act, R.id.txtDiaAD));
        // The hour has no leading zero and the minute keeps two digits: hour 9, minute 0 gives
        // 9:00.
        assertEquals("Hora: 9:00", text(act, R.id.txtHoraAD));
        assertEquals("Durada: 3h", text(act, R.id.txtDurAD));

        act.findViewById(R.id.btnCA).performClick();
        assertEquals("Activitat Finalitzada", ShadowToast.getTextOfLatestToast());
        // A finished activity only shows a toast; the null check confirms no calendar intent was
        // started.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void unaActivitatDespresDeMitjanitMostraElMinut() {
        Menu menu = obrirApp();
        ((ListView) menu.findViewById(R.id.lvActivitats)).performItemClick(null, 6, 6);
        MostrarAct act = Robolectric.buildActivity(MostrarAct.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // Position 6 begins after midnight: hour 0 and minute 30 give 0:30, the minute staying in
        // two digits.
        assertEquals("Hora: 0:30", text(act, R.id.txtHoraAD));
    }

    private static String text(MostrarAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
