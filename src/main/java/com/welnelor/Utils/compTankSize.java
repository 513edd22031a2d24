/*
 * Orders PropaneCylinder objects by tank size parsed as an integer, largest first.
 */
package com.welnelor.Utils;

import com.welnelor.Model.PropaneCylinder;

import java.util.Comparator;

public class compTankSize implements Comparator<PropaneCylinder> {
    @Override
    public int compare(PropaneCylinder propaneCylinder, PropaneCylinder t1) {
       // A size that is not an integer string makes parseInt throw NumberFormatException. For
       // example, 100 against 20 returns -1, so 100 sorts first.
       if(Integer.parseInt(propaneCylinder.getTankSize())>Integer.parseInt(t1.getTankSize())){
           return -1;
       }else if(Integer.parseInt(propaneCylinder.getTankSize()) == Integer.parseInt(t1.getTankSize())){
           return 0;
       }else{
           return 1;
       }
    }

    @Override
    public Comparator<PropaneCylinder> reversed() {
        return null;
    }
}
