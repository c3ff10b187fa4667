package com.norratia.truthordare.types;

/**
 * Kind of question. getName() is the value stored in the question_type column.
 */
public enum QuestionType {
    TRUTH("truth"),
    DARE("dare");

    private final String name;

    QuestionType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the type stored under that name, or null for null or an unknown name.
     */
    public static QuestionType forName(String name) {
        for (QuestionType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
