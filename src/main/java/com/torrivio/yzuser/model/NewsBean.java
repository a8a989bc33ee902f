/*
 * Serializable news article with id, source, title, picture, category, content, author, status,
 * his and hospital ids, and creation and update dates.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class NewsBean implements Serializable{
    public String news_id;
    public String source;
    public String title;
    public String picture;
    public String category_id;
    public String content;
    public String author;
    public String create_date;
    public String category_name;
    public String status;
    public String his_id;
    public String hospital_id;
    public String update_date;
}
