/*
 * Stand-in for Firebase Crashlytics' report model (not part of this build): only a report's thread,
 * with the name and importance its public builder sets.
 */
package com.google.firebase.crashlytics.internal.model;

public final class CrashlyticsReport {
    private CrashlyticsReport() {
    }

    public static final class Session {
        private Session() {
        }

        public static final class Event {
            private Event() {
            }

            public static final class Application {
                private Application() {
                }

                public static final class Execution {
                    private Execution() {
                    }

                    public static final class Thread {
                        private final String name;
                        private final int importance;

                        private Thread(String name, int importance) {
                            this.name = name;
                            this.importance = importance;
                        }

                        public static Builder builder() {
                            return new Builder();
                        }

                        public String getName() {
                            return name;
                        }

                        public int getImportance() {
                            return importance;
                        }

                        public static final class Builder {
                            private String name;
                            private int importance;

                            public Builder setName(String name) {
                                this.name = name;
                                return this;
                            }

                            public Builder setImportance(int importance) {
                                this.importance = importance;
                                return this;
                            }

                            public Thread build() {
                                // This stub's build() checks only the name, so a Thread built
                                // without setImportance gets importance 0; Crashlytics' generated
                                // builder also throws IllegalStateException when importance was
                                // never set.
                                if (name == null) throw new IllegalStateException("Missing required properties: name");
                                return new Thread(name, importance);
                            }
                        }
                    }
                }
            }
        }
    }
}
