/*
 * Entry point: constructs a HotEditAction when the Java version is 1.1.7 or later, and otherwise
 * shows a message box and exits.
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

   // Compared as text: "1.2.2", "1.8.0" and "17.0.15" sort after "1.1.7", "1.1.6" and "1.0.2" before.
   if ( Service.javaVersion().compareTo("1.1.7") >= 0 )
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
