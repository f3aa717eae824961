/*
 * User song list with a title, a cover and songs, identified only by its int id.
 */
package com.dradatia.lite.data;

import com.dradatia.lite.music.model.Song;

import java.util.List;

public class CustomSongList {
	private int id;
	private String title;
	private String cover;
	private List<Song> songList;

	/**
	 * equals and hashCode both use only id, so two lists with the same id but different titles or
	 * songs count as equal, and a HashSet keeps just one of them.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CustomSongList that = (CustomSongList) o;
		return id == that.id;
	}

	public String getCover() {
		return cover;
	}

	public int getId() {
		return id;
	}

	public List<Song> getSongList() {
		return songList;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		return id;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSongList(List<Song> songList) {
		this.songList = songList;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
