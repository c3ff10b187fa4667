/*
 * Plain data holder for one question row: its id, text, kind, the user-added marker and its game
 * mode, with accessors for most of them. The four-argument constructor leaves _id at 0, so an id
 * is set only through set_id or the field itself.
 */
package com.norratia.truthordare.model;

import com.norratia.truthordare.types.GameMode;
import com.norratia.truthordare.types.QuestionType;

public class TruthOrDare {
    /**
     * Columns of the truthdare table, in the order DBTruthDareAdapter.getQuestions reads them.
     */
    public static final String[] COLS = {"_id", "question", "question_type", "add_by_user", "_gameMode"};

    /**
     * Stays 0 until set; it pairs with the _id column, first in COLS.
     */
    public int _id;
    public String _question;
    public QuestionType _question_type;
    /**
     * Null for the default questions, 1 for the user's own.
     */
    public Integer _add_by_user;
    public GameMode _gameMode;

    public TruthOrDare(String question, QuestionType question_type, Integer add_by_user, GameMode gameMode) {
        this._question = question;
        this._question_type = question_type;
        this._add_by_user = add_by_user;
        this._gameMode = gameMode;
    }

    /**
     * Leaves every field at its default: _id at 0, all the others null.
     */
    public TruthOrDare() {
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String get_question() {
        return _question;
    }

    public void set_question(String _question) {
        this._question = _question;
    }

    public QuestionType get_question_type() {
        return _question_type;
    }

    public void set_question_type(QuestionType _question_type) {
        this._question_type = _question_type;
    }

    public void set_add_by_user(Integer _add_by_user) {
        this._add_by_user = _add_by_user;
    }

    public GameMode get_gameMode() {
        return _gameMode;
    }

    public void set_gameMode(GameMode _gameMode) {
        this._gameMode = _gameMode;
    }
}
