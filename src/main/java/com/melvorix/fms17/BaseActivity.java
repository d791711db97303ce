/*
 * Inflates one shared options menu and turns each item into a start of the matching screen, so
 * every subclass gets the same navigation. Each choice starts a new activity on top, and the
 * current screen is not finished.
 */
package com.melvorix.fms17;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Dona a Menu, Patrocinadors i ServeiBus el mateix menú d'opcions a la barra d'accions.
 */
public class BaseActivity extends AppCompatActivity {
    //Menu és la pantalla del programa, per això el menú d'opcions s'escriu android.view.Menu
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_opcions, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.programa:
                startActivity(new Intent(this, Menu.class));
                return true;
            case R.id.patrocinadors:
                startActivity(new Intent(this, Patrocinadors.class));
                return true;
            case R.id.servei_bus:
                startActivity(new Intent(this, ServeiBus.class));
                return true;
        }
        // Any other item id, such as one a subclass adds, goes to the superclass default handling.
        return super.onOptionsItemSelected(item);
    }
}
