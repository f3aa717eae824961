/*
 * Gathers the annotation state for a verse in three parallel groups: marks, notes and colour. Each
 * group has a presence flag, an id, a list of covered sections and a start section, and notes also
 * carry their text. Every field is set on its own, so nothing keeps a flag, its list and its id
 * consistent.
 */
package com.dradatia.lite.model.bean.book;

import java.util.List;

public class SectionsLabelEntity {
    /**
     * Colour group: hasColor with colorType, colorId, colorSection and colorStartSection.
     */
    private boolean hasColor;
    private int colorType;
    /**
     * Notes group: isNotes with noteStr, notesId, noteSection and noteStartSection.
     */
    private boolean isNotes;
    private String noteStr;
    /**
     * Marks group: isMarks with marksId, marksSection and marksStartSection.
     */
    private boolean isMarks;
    private int marksId;
    private int colorId;
    private int notesId;

    /**
     * All three section lists start null and are stored by reference in their setters.
     */
    private List<Integer> marksSection;

    /**
     * Reads colorSection, which is declared further down; Java allows a field to be used before
     * its declaration inside methods.
     */
    public List<Integer> getColorSection() {
        return colorSection;
    }

    public List<Integer> getMarksSection() {
        return marksSection;
    }

    private List<Integer> noteSection;

    public List<Integer> getNoteSection() {
        return noteSection;
    }

    private List<Integer> colorSection;

    public int getColorId() {
        return colorId;
    }

    public int getColorStartSection() {
        return colorStartSection;
    }

    public int getMarksStartSection() {
        return marksStartSection;
    }

    public int getNoteStartSection() {
        return noteStartSection;
    }

    public int getNotesId() {
        return notesId;
    }

    /**
     * Start sections default to 0, as do the ids and colorType, so an unset group cannot be told
     * apart from one set to 0 without checking its flag.
     */
    private int marksStartSection;
    private int noteStartSection;
    private int colorStartSection;

    public int getColorType() {
        return colorType;
    }

    public String getNoteStr() {
        return noteStr;
    }

    public int getMarksId() {
        return marksId;
    }

    public boolean isHasColor() {
        return hasColor;
    }

    public boolean isMarks() {
        return isMarks;
    }

    public boolean isNotes() {
        return isNotes;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setColorSection(List<Integer> colorSection) {
        this.colorSection = colorSection;
    }

    public void setColorStartSection(int colorStartSection) {
        this.colorStartSection = colorStartSection;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setHasColor(boolean hasColor) {
        this.hasColor = hasColor;
    }

    public void setMarks(boolean marks) {
        isMarks = marks;
    }

    public void setMarksId(int marksId) {
        this.marksId = marksId;
    }

    public void setMarksSection(List<Integer> marksSection) {
        this.marksSection = marksSection;
    }

    public void setMarksStartSection(int marksStartSection) {
        this.marksStartSection = marksStartSection;
    }

    public void setNoteSection(List<Integer> noteSection) {
        this.noteSection = noteSection;
    }

    public void setNoteStartSection(int noteStartSection) {
        this.noteStartSection = noteStartSection;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    public void setNotes(boolean notes) {
        isNotes = notes;
    }

    public void setNotesId(int notesId) {
        this.notesId = notesId;
    }
}
