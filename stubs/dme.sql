-- Stand-in for the mining engine's objects in the database, with a few sample rows. H2 (Oracle mode)
-- runs it each time a connection opens; CREATE TABLE IF NOT EXISTS lets it run again without harm.

-- A small table to query in the query builder.
CREATE TABLE IF NOT EXISTS CUSTOMERS(CUST_ID NUMBER(10), NAME VARCHAR2(30), INCOME NUMBER(10,2),
    GENDER CHAR(1)) AS SELECT * FROM (VALUES
    (1, 'Ada', 52000.5, 'F'), (2, 'Bob', 31000, 'M'), (3, 'Cyd', 78000.25, 'F'),
    (4, 'Dan', 45000, 'M'), (5, 'Eve', 61000.75, 'F'));

-- The output table of an apply.
CREATE TABLE IF NOT EXISTS APPLY_OUTPUT(CUST_ID NUMBER(10), PREDICTION VARCHAR2(10),
    PROBABILITY NUMBER(12,6), SCORE NUMBER(12,6)) AS SELECT * FROM (VALUES
    (1, 'YES', 0.91, 0.5), (2, 'NO', 0.35, NULL), (3, 'YES', 0.77, -1.23456),
    (4, 'NO', 0.12, 2.71828), (5, NULL, 0.64, 10));

-- A cost matrix: the cost of each actual and predicted target value.
CREATE TABLE IF NOT EXISTS COST_MATRIX(ACTUAL_TARGET_VALUE VARCHAR2(30),
    PREDICTED_TARGET_VALUE VARCHAR2(30), COST NUMBER(10,2)) AS SELECT * FROM (VALUES
    ('NO', 'NO', 0), ('NO', 'YES', 1), ('YES', 'NO', 2.5), ('YES', 'YES', 0));

-- The classification test tasks, each with the name of its test result (the test metrics).
CREATE TABLE IF NOT EXISTS DM_TEST_TASKS(NAME VARCHAR2(30) PRIMARY KEY,
    TEST_METRICS_NAME VARCHAR2(30) UNIQUE, CONFUSION_MATRIX NUMBER(1), ROC NUMBER(1), LIFT NUMBER(1),
    LIFT_QUANTILES NUMBER(5), POSITIVE_TARGET VARCHAR2(30), COST_MATRIX_NAME VARCHAR2(30))
    AS SELECT * FROM (VALUES
    ('CUST_TEST', 'CUST_TEST_METRICS', 1, 1, 1, 10, 'YES', 'COST_MATRIX'),
    ('PLAIN_TEST', 'PLAIN_TEST_METRICS', 0, 0, 0, NULL, NULL, NULL));
