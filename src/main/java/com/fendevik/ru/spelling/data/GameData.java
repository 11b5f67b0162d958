/*
 * Loads the question list from an internal text file and the player's state from one Preferences
 * store, then serves questions and records answers. nextWords picks a question and opens it.
 * registerMistake or addReward closes it once through answered, which either moves position in
 * CAMPAIGN and ARCADE or works through the mistakes list in ERRORS. Changes stay in memory until
 * save writes every field and flushes. setPro, addPointsAndSave, updateRecord and startOver save
 * at once; spend and the other setters do not.
 */
package com.fendevik.ru.spelling.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.fendevik.ru.spelling.screens.GameMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Прогресс игрока: вопросы, ошибки, цветочки, рекорд и настройки. Хранится в Preferences.
 */
public class GameData {
    private static final String QUESTIONS_FILE = "data/questions.txt";

    /**
     * Created along with the object, so Gdx.app must already be set when a GameData is built.
     */
    private final Preferences prefs = Gdx.app.getPreferences("ru.spelling");

    /**
     * Each question is the right spelling followed by three wrong ones.
     */
    private final List<String[]> questions = new ArrayList<>();
    /**
     * Order in which the mistakes were made; each question at most once.
     */
    private final List<Integer> mistakes = new ArrayList<>();

    // CAMPAIGN and ARCADE: the first question not yet answered
    private int position;

    /**
     * -1 means no question has been handed out, or the chosen mode had none left.
     */
    private int current = -1;
    private GameMode currentMode;
    // the current question is not answered yet
    private boolean open;
    /**
     * Index into mistakes for ERRORS; it may point past the end after a removal, and nextWords
     * wraps it back to 0.
     */
    private int errorIndex;

    private int balance;
    private int record;
    private int results;
    private boolean pro;
    private boolean music;
    private boolean signedIn;
    private float answerDelay;

    public GameData() {
        // Blank lines are skipped and each line is split on runs of whitespace, so a word cannot
        // contain a space; the first word stays the right spelling.
        for (String line : Gdx.files.internal(QUESTIONS_FILE).readString().split("\n")) {
            if (!line.trim().isEmpty()) questions.add(line.trim().split("\\s+"));
        }
        position = prefs.getInteger("position", 0);
        // Stored as comma-separated indexes such as "4,9"; when nothing is stored, the split
        // yields one empty string, which the isEmpty check drops.
        for (String index : prefs.getString("mistakes", "").split(",")) {
            if (!index.isEmpty()) mistakes.add(Integer.valueOf(index));
        }
        balance = prefs.getInteger("balance", 0);
        record = prefs.getInteger("record", 0);
        pro = prefs.getBoolean("pro", false);
        music = prefs.getBoolean("music", true);
        signedIn = prefs.getBoolean("signedIn", false);
        answerDelay = prefs.getFloat("answerDelay", 3f);
    }

    /**
     * Hands out the next question of the mode, its four words shuffled, or null when the mode has none left.
     */
    public String[] nextWords(GameMode mode) {
        if (mode == GameMode.ERRORS) {
            // Wraps round: with mistakes [4, 9] and errorIndex 2, the next ERRORS question is 4
            // again.
            if (errorIndex >= mistakes.size()) errorIndex = 0;
            current = mistakes.isEmpty() ? -1 : mistakes.get(errorIndex);
        } else {
            // CAMPAIGN and ARCADE share position, so an answer in one mode also moves the other
            // on.
            current = position < questions.size() ? position : -1;
        }
        currentMode = mode;
        // Only an open question can be closed by answered, so after a null result later answer
        // calls leave the position alone.
        open = current >= 0;
        if (!open) return null;

        // The stored array is copied before the shuffle, so its first element stays the right
        // spelling for getCorrectWord.
        List<String> words = new ArrayList<>(Arrays.asList(questions.get(current)));
        Collections.shuffle(words);
        return words.toArray(new String[0]);
    }

    public String getCorrectWord() {
        // Precondition: a question has been handed out; with current at -1 the list index is out
        // of range.
        return questions.get(current)[0];
    }

    public int getAnsweredCount() {
        return position;
    }

    public boolean isFinished() {
        return position >= questions.size();
    }

    public void registerMistake() {
        if (current < 0) return;
        // A listed question is not added twice, and a second call for the same question does
        // nothing more because answered finds it closed.
        if (!mistakes.contains(current)) mistakes.add(current);
        answered(false);
    }

    /**
     * The current question is answered: CAMPAIGN and ARCADE move on; in ERRORS a right answer fixes the
     * mistake and a wrong one keeps it for later.
     */
    private void answered(boolean right) {
        // The open flag makes each question count once, however many answer calls follow.
        if (!open) return;
        open = false;
        // CAMPAIGN and ARCADE move on whether the answer is right or wrong. In ERRORS the value is
        // removed as a boxed Integer, not as a list index. The next mistake then shifts into
        // errorIndex's slot, so the index stays; after a wrong answer the index steps past the
        // kept mistake.
        if (currentMode != GameMode.ERRORS) position++;
        else if (right) mistakes.remove(Integer.valueOf(current));
        else errorIndex++;
    }

    public boolean hasNoErrorQuestions() {
        return mistakes.isEmpty();
    }

    public int getBalance() {
        return balance;
    }

    public int spend(int flowers) {
        // No floor: spending 20 from a balance of 10 leaves -10.
        balance -= flowers;
        return balance;
    }

    /**
     * Reward for a right answer.
     */
    public int addReward(int flowers) {
        balance += flowers;
        // With no open question only the balance changes, and the position stays where it is.
        answered(true);
        return balance;
    }

    public int addPointsAndSave(int flowers) {
        balance += flowers;
        // Unlike addReward and spend, this writes everything to storage at once.
        save();
        return balance;
    }

    public boolean isBonusEnabled() {
        return pro;
    }

    /**
     * PRO: the ads are removed.
     */
    public boolean isPro() {
        return pro;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
        save();
    }

    /**
     * True on every third result, when an interstitial is due.
     */
    public boolean isInterstitialDue() {
        // The counter lives only in memory and starts at 0, so calls 3, 6 and 9 return true, and a
        // new GameData begins the count again.
        return ++results % 3 == 0;
    }

    /**
     * Stores a new ARCADE record and says whether the score was one.
     */
    public boolean updateRecord(int score) {
        // Only a strictly higher score counts: with the record at 3, a score of 3 returns false.
        if (score <= record) return false;
        record = score;
        save();
        return true;
    }

    /**
     * Starts over from the first question; flowers, settings and PRO stay.
     */
    public void startOver() {
        position = 0;
        current = -1;
        mistakes.clear();
        errorIndex = 0;
        // This save also stores any setter changes not yet saved, such as the answer delay or the
        // music flag.
        save();
    }

    public float getAnswerDelay() {
        return answerDelay;
    }

    public void setAnswerDelay(float answerDelay) {
        // Kept in memory only until the next save.
        this.answerDelay = answerDelay;
    }

    // флаг музыки
    public boolean isMusicEnabled() {
        return music;
    }

    public void setMusicEnabled(boolean music) {
        // Like the answer delay, this is stored only by the next save.
        this.music = music;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public void save() {
        StringBuilder indexes = new StringBuilder();
        // Commas go between items only: [4, 9] becomes "4,9" and an empty list becomes an empty
        // string.
        for (Integer index : mistakes) indexes.append(indexes.length() == 0 ? "" : ",").append(index);
        prefs.putInteger("position", position);
        prefs.putString("mistakes", indexes.toString());
        prefs.putInteger("balance", balance);
        prefs.putInteger("record", record);
        prefs.putBoolean("pro", pro);
        prefs.putBoolean("music", music);
        prefs.putBoolean("signedIn", signedIn);
        prefs.putFloat("answerDelay", answerDelay);
        // The values reach the backing file only on flush; the put calls alone only stage them.
        prefs.flush();
    }
}
