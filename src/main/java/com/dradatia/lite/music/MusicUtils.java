package com.dradatia.lite.music;

public abstract class MusicUtils {

}
