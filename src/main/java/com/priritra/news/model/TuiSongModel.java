package com.priritra.news.model;

/**
 * Gson model of the push answer (m=news&a=putnews): like the related-news answer, a list of news
 * items, here the ones to notify.
 */
public class TuiSongModel extends XiangGuanModel {
}
