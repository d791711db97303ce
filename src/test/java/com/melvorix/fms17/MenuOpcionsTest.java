/*
 * Robolectric tests for the shared options menu: an item is clicked on a live activity and the
 * intent it started is checked rather than followed. Target screens are then built from that
 * intent, since Robolectric does not start them itself. The tests also check ServeiBus's timetable
 * text and toast, and the Patrocinadors title.
 */
package com.melvorix.fms17;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4 to 6: BaseActivity's options menu, from the app's start, and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuOpcionsTest {

    /**
     * Clicks through the activity's shadow and returns the next started intent, or null if none;
     * each call consumes one intent from the shadow's queue, so successive calls see successive
     * starts.
     */
    private static Intent triar(BaseActivity pantalla, int item) {
        shadowOf(pantalla).clickMenuItem(item);
        return shadowOf(pantalla).getNextStartedActivity();
    }

    @Test
    public void cadaOpcioObreLaSevaPantalla() {
        Menu menu = ProgramaTest.obrirApp();
        assertEquals(Patrocinadors.class.getName(), triar(menu, R.id.patrocinadors).getComponent().getClassName());
        assertEquals(ServeiBus.class.getName(), triar(menu, R.id.servei_bus).getComponent().getClassName());

        // Built with no intent, showing the menu works from any BaseActivity subclass, not only
        // from the launcher.
        ServeiBus bus = Robolectric.buildActivity(ServeiBus.class).setup().get();
        Intent programa = triar(bus, R.id.programa);
        assertEquals(Menu.class.getName(), programa.getComponent().getClassName());
        Menu altraVegada = Robolectric.buildActivity(Menu.class, programa).setup().get();
        // Reopening Menu from the programa intent must still list exactly 25 entries, with nothing
        // duplicated by loading again.
        assertEquals(25, ProgramaTest.llista(altraVegada).getCount());
    }

    @Test
    public void elServeiDeBusMostraLHorari() {
        Intent intent = triar(ProgramaTest.obrirApp(), R.id.servei_bus);
        ServeiBus bus = Robolectric.buildActivity(ServeiBus.class, intent).setup().get();
        TextView text = bus.findViewById(R.id.textBus);
        assertEquals("Hi haurà servei de bus dissabte 13 amb el següent horari:\n- La Pobla de Segur - Senterada a les 00:30"
                + "\n- Senterada - La Pobla de Segur a les 3:30 i a les 5:30", text.getText().toString());
        // Clicking the timetable text must raise a toast; getTextOfLatestToast reads the most
        // recent one shown.
        text.performClick();
        assertEquals("Brum Brum!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void elsPatrocinadorsObrenAmbElSeuTitol() {
        Intent intent = triar(ProgramaTest.obrirApp(), R.id.patrocinadors);
        Patrocinadors p = Robolectric.buildActivity(Patrocinadors.class, intent).setup().get();
        assertEquals("Gràcies als nostres patrocinadors",
                ((TextView) p.findViewById(R.id.txtTitolPatrocinadors)).getText().toString());
    }
}
