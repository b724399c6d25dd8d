<?xml version='1.0' encoding='ISO-8859-1' ?>
<!DOCTYPE helpset
  PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN"
         "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<!-- The help set of the image-map editor: its map names the page of each help ID. -->
<helpset version="2.0">
  <title>Image Map Editor Help</title>
  <maps>
    <homeID>maintitle</homeID>
    <mapref location="Map.jhm"/>
  </maps>
</helpset>
