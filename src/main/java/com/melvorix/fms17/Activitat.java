/*
 * Plain data holder with public fields and no behaviour; Controlador keys these objects by nom, so
 * two activities sharing a nom count as one.
 */
package com.melvorix.fms17;

/**
 * Una activitat del programa, tal com es llegeix de la taula activitats.
 */
public class Activitat {
    public String nom;
    public String desc;
    public String lloc;
    public String categoria;
    //Dia d'agost de 2017, hora, minut i durada en hores
    public int day;
    public int h;
    public int min;
    public int dur;
    //Cert un cop s'ha enviat al calendari
    public boolean afegit;
}
