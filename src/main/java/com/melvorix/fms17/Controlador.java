/*
 * Static store shared by every screen: activities keyed by nom in insertion order, plus the one
 * activity chosen for display. Being static, it outlives any single activity instance.
 */
package com.melvorix.fms17;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Guarda les activitats del programa i l'activitat que ha triat l'usuari.
 */
public class Controlador {
    //Una activitat per nom, en l'ordre de la consulta
    private static final Map<String, Activitat> activitats = new LinkedHashMap<>();
    private static Activitat act;

    //Una activitat que ja hi és no es torna a afegir, així conserva el seu afegit
    public static void setActInfo(Activitat activitat) {
        // Keeps the first object per nom, so a repeated nom within one load is dropped.
        activitats.putIfAbsent(activitat.nom, activitat);
    }

    public static List<Activitat> getActivitats() {
        // A fresh list each call, but the Activitat objects inside are the stored ones, so edits
        // to them persist.
        return new ArrayList<>(activitats.values());
    }

    public static void setAct(Activitat activitat) {
        act = activitat;
    }

    public static Activitat getAct() {
        return act;
    }
}
