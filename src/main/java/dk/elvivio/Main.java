/*
 * Entry point: constructs a HotEditAction when the Java version string contains 1.2 or 1.1.7, and
 * otherwise shows a message box and exits.
 */
package dk.elvivio;

import dk.elvivio.awt.MsgBox;
import dk.elvivio.util.Service;

import java.awt.Frame;

/**
 * Execute the HotEdit Application
 */
public class Main {

 public static void main(String[] args) {

   if ( (Service.javaVersion().indexOf("1.2") != -1) || (Service.javaVersion().indexOf("1.1.7") != -1) )
       new HotEditAction();
   else
   {
     (new MsgBox(new Frame())).show("Please install minimum Java version 1.2");

     // Pauses four seconds so the message stays visible before the exit.
     try {
       Thread.currentThread().sleep(4000); }
     catch (InterruptedException e) {}

     System.exit(0);
    }

   }
}
