/*
 * Gson maps the training-record reply into status, msg and a data object holding two score
 * summaries and three session lists, and only data has a getter. The best scores sit in one object
 * keyed by the digits 1 to 6. The rows of each session list share id, name and created_at but
 * carry different scores: focus_score for neuro-feedback, relax_score for mindfulness and score
 * for games. Missing keys leave lists and objects null and ints 0.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of api/v1/trainLists: best game scores by game type ("1".."6"), the top focus and relax
 * scores, and the neuro-feedback, mindfulness and game sessions.
 */
public class RecordDataBean {

    @SerializedName("status")
    private Integer status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("best_score")
        private BestScoreDTO bestScore;
        @SerializedName("max_score")
        private MaxScoreDTO maxScore;
        /**
         * Each list is null when its key is absent, and an empty array gives an empty list.
         */
        @SerializedName("nerve")
        private List<NerveDTO> nerve;
        @SerializedName("mindful")
        private List<MindfulDTO> mindful;
        @SerializedName("game")
        private List<GameDTO> game;

        public BestScoreDTO getBestScore() {
            return bestScore;
        }

        public MaxScoreDTO getMaxScore() {
            return maxScore;
        }

        public List<NerveDTO> getNerve() {
            return nerve;
        }

        public List<MindfulDTO> getMindful() {
            return mindful;
        }

        public List<GameDTO> getGame() {
            return game;
        }

        /**
         * Java names cannot start with a digit, so SerializedName puts the keys 1 to 6 into fields
         * $1 to $6. If the object maps 1 to 80 and 3 to 55, get$1() returns 80, get$3() returns 55
         * and the other four return 0. A 0 therefore cannot tell an unplayed game from a zero
         * score.
         */
        public static class BestScoreDTO {
            @SerializedName("1")
            private int $1;
            @SerializedName("2")
            private int $2;
            @SerializedName("3")
            private int $3;
            @SerializedName("4")
            private int $4;
            @SerializedName("5")
            private int $5;
            @SerializedName("6")
            private int $6;

            public int get$1() {
                return $1;
            }

            public int get$2() {
                return $2;
            }

            public int get$3() {
                return $3;
            }

            public int get$4() {
                return $4;
            }

            public int get$5() {
                return $5;
            }

            public int get$6() {
                return $6;
            }
        }

        /**
         * Both top scores are strings, unlike the int scores in the session rows, so parse them
         * before comparing. A missing key gives null.
         */
        public static class MaxScoreDTO {
            @SerializedName("focus_score")
            private String focusScore;
            @SerializedName("relax_score")
            private String relaxScore;

            public String getFocusScore() {
                return focusScore;
            }

            public String getRelaxScore() {
                return relaxScore;
            }
        }

        public static class NerveDTO {
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("focus_score")
            private int focusScore;
            /**
             * created_at stays as the raw string the server sends in all three row types, and
             * nothing here parses it as a date.
             */
            @SerializedName("created_at")
            private String createdAt;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getFocusScore() {
                return focusScore;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }

        public static class MindfulDTO {
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("relax_score")
            private int relaxScore;
            @SerializedName("created_at")
            private String createdAt;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getRelaxScore() {
                return relaxScore;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }

        /**
         * Rows of played games, where score holds the game score rather than a focus or relax
         * value.
         */
        public static class GameDTO {
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("score")
            private int score;
            @SerializedName("created_at")
            private String createdAt;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
