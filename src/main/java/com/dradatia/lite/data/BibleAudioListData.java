/*
 * Versioned list of AudioEntity collections exposed through public fields.
 */
package com.dradatia.lite.data;

import java.io.Serializable;
import java.util.List;

public class BibleAudioListData implements Serializable {
	public List<AudioEntity> data;
	public int version;
}
