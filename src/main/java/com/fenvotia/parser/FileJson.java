/*
 * Turns one detection file into its typed JSON bean. The parser is chosen by the extension of
 * destFile, while the content is read from file. ZPW goes to PLFile, ZIT and PTE go to FSB (which
 * also gets destFile), HT goes to HtParser, and R62, R63, R65, R66 and R80 go to
 * SteelEleBinFileParser. Each result is tagged with its DataJson.TypeEnum.
 */
package com.fenvotia.parser;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtParser;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.rebar.parse.SteelEleBinFileParser;
import com.fenvotia.parser.zit.FSB;
import com.fenvotia.parser.zpw.PLFile;

import java.io.File;

public class FileJson {

  public DataJson fileToJson (String destFile, File file){
      DataJson dataJson = null;

      String fileType = "";
      // The suffix starts at the first dot, so "a.b.zpw" gives ".b.zpw", which still matches
      // through endsWith; a name without a dot leaves fileType empty and yields null.
      if (destFile.contains("."))
          fileType = destFile.substring(destFile.indexOf("."));

      // Upper-casing makes the match case-insensitive: ".zpw" and ".ZPW" both select PLFile.
      fileType = fileType.toUpperCase();

      if (fileType.endsWith(".ZPW")) {
          PLFile plFile = new PLFile();
          ZpwJson zpwJson = plFile.loadFile(file);
          zpwJson.setType(DataJson.TypeEnum.ZPW);
          dataJson = zpwJson;
      } else if (fileType.endsWith(".ZIT") || fileType.endsWith(".PTE")) {
          FSB pileTestFileParser = new FSB();
          ZitJson zitJson = pileTestFileParser.loadFile(file, destFile);
          zitJson.setType(DataJson.TypeEnum.ZIT);
          dataJson = zitJson;
      } else if (fileType.endsWith(".HT")) {
          // Only this branch catches failures; a failing HT parse prints its trace and leaves the
          // result null.
          try {
              HtParser htParser = new HtParser();
              HtComponent htComponent = htParser.parse(file);
              htComponent.setType(DataJson.TypeEnum.HT);
              dataJson = htComponent;
          } catch (Exception e) {
              e.printStackTrace();
          }
      } else if (fileType.endsWith(".R66") || fileType.endsWith(".R65") ||
              fileType.endsWith(".R80")|| fileType.endsWith(".R63")|| fileType.endsWith(".R62")) {
          SteelEleBinFileParser rebarParser = new SteelEleBinFileParser();
          SteelEle steelEle = rebarParser.parse(file);
          steelEle.setType(DataJson.TypeEnum.REBAR);
          dataJson = steelEle;
      }

      // null for an unmatched extension or a failed HT parse.
      return dataJson;
  }
}
