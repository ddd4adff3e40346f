/*
 * Plain holder pairing a list of rating history elements with a RatingHistoryXMLParser status;
 * both start null until their setters run, and getItems returns the stored list itself.
 */
package com.telnelia.storage;

import com.telnelia.network.rx.models.RatingHistoryListElement;
import com.telnelia.network.rx.xml.parsers.RatingHistoryXMLParser;

import java.util.List;

public class RatingHistory {
   private List<RatingHistoryListElement> items;
   private RatingHistoryXMLParser.RatingHistoryStatusEnum status;

   public List<RatingHistoryListElement> getItems(){
       return items;
   }

   public RatingHistoryXMLParser.RatingHistoryStatusEnum getStatus(){
       return status;
   }

   public void setItems(List<RatingHistoryListElement> items){
       this.items = items;
   }

   public void setStatus(RatingHistoryXMLParser.RatingHistoryStatusEnum status){
       this.status = status;
   }
}
