/*
 * Models a survey as two ids plus a list of questions, each question holding a list of options.
 * The list getters at both levels return a fresh empty ArrayList when their field is null, so
 * callers can iterate without a null check, but that list is never stored back into the field.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireBean {
    /**
     * survey_pid :
     * survey_id :
     * questions : [{"question_id":"","options":[{"ption_pid":"","option_id":"","title":""}]}]
     */

    private String survey_pid;
    private String survey_id;
    private List<Question> questions;

    public String getSurvey_pid() {
        return survey_pid == null ? "" : survey_pid;
    }

    public void setSurvey_pid(String survey_pid) {
        this.survey_pid = survey_pid;
    }

    public String getSurvey_id() {
        return survey_id == null ? "" : survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    /**
     * Adding to the list returned while questions is null changes nothing in this object; call
     * setQuestions first to keep additions.
     */
    public List<Question> getQuestions() {
        return questions == null ? new ArrayList<>() : questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Question and Option are inner, not static, classes, so in Java a Question can only be
     * created through an existing QuestionnaireBean, as in survey.new Question(), and an Option
     * likewise needs an enclosing Question.
     */
    public class Question {
        /**
         * question_id :
         * options : [{"ption_pid":"","option_id":"","title":""}]
         */

        private String question_id;
        private List<Option> options;

        public String getQuestion_id() {
            return question_id == null ? "" : question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        /**
         * Same rule as getQuestions: the empty list returned for a null options field is a new one
         * on each call and is discarded.
         */
        public List<Option> getOptions() {
            return options == null ? new ArrayList<>() : options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        public class Option {
            /**
             * ption_pid :
             * option_id :
             * title :
             */

            private String ption_pid;
            private String option_id;
            private String title;

            public String getPtion_pid() {
                return ption_pid == null ? "" : ption_pid;
            }

            public void setPtion_pid(String ption_pid) {
                this.ption_pid = ption_pid;
            }

            public String getOption_id() {
                return option_id == null ? "" : option_id;
            }

            public void setOption_id(String option_id) {
                this.option_id = option_id;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

}
