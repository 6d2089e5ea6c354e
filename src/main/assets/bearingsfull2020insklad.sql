-- Catalogue database of the app (asset "bearingsfull2020insklad").
-- Rebuild: rm -f bearingsfull2020insklad && sqlite3 bearingsfull2020insklad < bearingsfull2020insklad.sql
--
-- The screens read rows with "select *" and take columns by position, so the column order of
-- every table below is part of the app. Dimensions are in mm, mass in kg.
--
-- _id is one numbering over all ten bearing tables: the screens pick a bearing's table (and
-- card UserActivityN) from the band its _id lies in, and radiaballbearingsall repeats each
-- bearing under the same _id:
--   radiaballbearings      1 ..  1446   deep groove ball bearings
--   radiaballbearings1  1447 ..  1703   self-aligning ball bearings
--   radiaballbearings2  1704 ..  3401   cylindrical roller bearings
--   radiaballbearings3  3402 ..  4370   spherical roller bearings
--   radiaballbearings4  4371 ..  6273   needle roller bearings
--   radiaballbearings5  6274 ..  8021   double row angular contact ball bearings
--   radiaballbearings6  8022 ..  8864   angular contact ball bearings
--   radiaballbearings7  8865 ..  9525   tapered roller bearings
--   radiaballbearings8  9526 ..  9916   thrust ball bearings
--   radiaballbearings9  9917 ..         spherical roller thrust bearings
-- bearingwarehouse.id_bearing holds that _id.
--
-- The stock is kept in bearingwarehouse, which ships empty; the triggers after it copy each
-- stock row's quantity, bearing_price, remarka and storage into the catalogue row of its
-- bearing, where the lists read them, and empty them again when the stock row goes.
-- pic is the number of the drawing (drawable bearingN) of the card; picname is the asset file
-- of the list icon.

PRAGMA user_version = 1;

BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- Type 0. UserActivity_free shows columns 1-19 in its fields; column 20 (pic) picks the drawing
-- and the rows it hides.
CREATE TABLE radiaballbearings (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    widthb NUMERIC,
    innerdiameterd1 NUMERIC,
    outsidediameterd1 NUMERIC,
    outsidl NUMERIC,
    widthb1 NUMERIC,
    widthba NUMERIC,
    widths NUMERIC,
    boxi NUMERIC,
    boxa NUMERIC,
    boxa1 NUMERIC,
    boxb NUMERIC,
    boxc NUMERIC,
    boxc1 NUMERIC,
    chamferr NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (1, '204', '6204', 20, 47, 14, 1, 0.106, 1, 'type0.png');
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (2, '205', '6205', 25, 52, 15, 1, 0.128, 1, 'type0.png');
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (3, '206', '6206', 30, 62, 16, 1, 0.199, 1, 'type0.png');
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (4, '305', '6305', 25, 62, 17, 1.1, 0.232, 1, 'type0.png');
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (5, '180205', '6205-2RS', 25, 52, 15, 1, 0.132, 4, 'type0.png');
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (6, '80204', '6204-ZZ', 20, 47, 14, 1, 0.108, 3, 'type0.png');
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (7, '307', '6307', 35, 80, 21, 1.5, 0.457, 1, 'type0.png');
INSERT INTO radiaballbearings (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (1446, '1000900', '61900', 10, 22, 6, 0.3, 0.009, 1, 'type0.png');

-- Type 1. boxc: width C of the outer ring where the inner ring is wider (extended inner ring).
CREATE TABLE radiaballbearings1 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    widthb NUMERIC,
    boxc NUMERIC,
    chamferr NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings1 (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname) VALUES (1447, '1204', '1204', 20, 47, 14, NULL, 1, 0.119, 10, 'type1.png');
INSERT INTO radiaballbearings1 (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname) VALUES (1448, '1205', '1205', 25, 52, 15, NULL, 1, 0.14, 10, 'type1.png');
INSERT INTO radiaballbearings1 (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname) VALUES (1449, '1206', '1206', 30, 62, 16, NULL, 1, 0.224, 10, 'type1.png');
INSERT INTO radiaballbearings1 (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname) VALUES (1450, '1305', '1305', 25, 62, 17, NULL, 1.1, 0.256, 10, 'type1.png');
INSERT INTO radiaballbearings1 (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname) VALUES (1451, '111205', '1205K', 25, 52, 15, NULL, 1, 0.138, 10, 'type1.png');
INSERT INTO radiaballbearings1 (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname) VALUES (1452, '11204', '11204', 20, 47, 40, 14, 1, 0.187, 10, 'type1.png');
INSERT INTO radiaballbearings1 (_id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, boxc, chamferr, mass, pic, picname) VALUES (1703, '1510', '2210', 50, 90, 23, NULL, 1.1, 0.53, 10, 'type1.png');

-- Type 2. The width is boxb. design: N, NU, NJ, NUP, NF, NN; boxF: raceway diameter under the
-- rollers, boxE: raceway diameter over the rollers.
CREATE TABLE radiaballbearings2 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    design TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    boxb NUMERIC,
    boxF NUMERIC,
    boxE NUMERIC,
    chamferr NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings2 (_id, numberru, numberen, design, innerdiameterd, outsidediameterd, boxb, boxF, boxE, chamferr, mass, pic, picname) VALUES (1704, '2204', 'N204', 'N', 20, 47, 14, NULL, 40, 1, 0.11, 11, 'type2.png');
INSERT INTO radiaballbearings2 (_id, numberru, numberen, design, innerdiameterd, outsidediameterd, boxb, boxF, boxE, chamferr, mass, pic, picname) VALUES (1705, '32204', 'NU204', 'NU', 20, 47, 14, 26.5, NULL, 1, 0.11, 11, 'type2.png');
INSERT INTO radiaballbearings2 (_id, numberru, numberen, design, innerdiameterd, outsidediameterd, boxb, boxF, boxE, chamferr, mass, pic, picname) VALUES (1706, '42205', 'NJ205', 'NJ', 25, 52, 15, 31.5, NULL, 1, 0.14, 11, 'type2.png');
INSERT INTO radiaballbearings2 (_id, numberru, numberen, design, innerdiameterd, outsidediameterd, boxb, boxF, boxE, chamferr, mass, pic, picname) VALUES (1707, '92206', 'NUP206', 'NUP', 30, 62, 16, 37.5, NULL, 1, 0.22, 11, 'type2.png');
INSERT INTO radiaballbearings2 (_id, numberru, numberen, design, innerdiameterd, outsidediameterd, boxb, boxF, boxE, chamferr, mass, pic, picname) VALUES (1708, '32305', 'NU305', 'NU', 25, 62, 17, 34, NULL, 1.1, 0.26, 11, 'type2.png');
INSERT INTO radiaballbearings2 (_id, numberru, numberen, design, innerdiameterd, outsidediameterd, boxb, boxF, boxE, chamferr, mass, pic, picname) VALUES (1709, '12207', 'NF207', 'NF', 35, 72, 17, 43.8, NULL, 1.1, 0.31, 11, 'type2.png');
INSERT INTO radiaballbearings2 (_id, numberru, numberen, design, innerdiameterd, outsidediameterd, boxb, boxF, boxE, chamferr, mass, pic, picname) VALUES (3401, '3182110', 'NN3010K', 'NN', 50, 80, 23, NULL, 72, 1, 0.43, 11, 'type2.png');

-- Type 3. innerdiameterd1: shoulder diameter d2 of the inner ring.
CREATE TABLE radiaballbearings3 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    innerdiameterd1 NUMERIC,
    outsidediameterd NUMERIC,
    widthb NUMERIC,
    chamferr NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings3 (_id, numberru, numberen, innerdiameterd, innerdiameterd1, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (3402, '3506', '22206', 30, 37.6, 62, 20, 1, 0.28, 12, 'type3.png');
INSERT INTO radiaballbearings3 (_id, numberru, numberen, innerdiameterd, innerdiameterd1, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (3403, '3507', '22207', 35, 44.2, 72, 23, 1.1, 0.44, 12, 'type3.png');
INSERT INTO radiaballbearings3 (_id, numberru, numberen, innerdiameterd, innerdiameterd1, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (3404, '3508', '22208', 40, 49.7, 80, 23, 1.1, 0.53, 12, 'type3.png');
INSERT INTO radiaballbearings3 (_id, numberru, numberen, innerdiameterd, innerdiameterd1, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (3405, '3608', '22308', 40, 49.6, 90, 33, 1.5, 1.05, 12, 'type3.png');
INSERT INTO radiaballbearings3 (_id, numberru, numberen, innerdiameterd, innerdiameterd1, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (3406, '113508', '22208K', 40, 49.7, 80, 23, 1.1, 0.52, 12, 'type3.png');
INSERT INTO radiaballbearings3 (_id, numberru, numberen, innerdiameterd, innerdiameterd1, outsidediameterd, widthb, chamferr, mass, pic, picname) VALUES (4370, '3610', '22310', 50, 60.6, 110, 40, 2, 1.85, 12, 'type3.png');

-- Type 4. The lists show boxFw (raceway diameter Fw), innerdiameterd1 (bore of the inner ring,
-- empty without one) and boxB (width). innerdiameterd is the shaft diameter: d, or Fw for a
-- bearing without inner ring. loadc, loadc0: dynamic and static load rating, kN; speed: rpm.
CREATE TABLE radiaballbearings4 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    boxFw NUMERIC,
    outsidediameterd NUMERIC,
    innerdiameterd1 NUMERIC,
    boxB NUMERIC,
    chamferr NUMERIC,
    loadc NUMERIC,
    loadc0 NUMERIC,
    speed NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings4 (_id, numberru, numberen, innerdiameterd, boxFw, outsidediameterd, innerdiameterd1, boxB, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (4371, '4074104', 'NA4904', 20, 25, 37, 20, 17, 0.3, 21.6, 28.5, 14000, 0.075, 13, 'type4.png');
INSERT INTO radiaballbearings4 (_id, numberru, numberen, innerdiameterd, boxFw, outsidediameterd, innerdiameterd1, boxB, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (4372, '4074105', 'NA4905', 25, 30, 42, 25, 17, 0.3, 24.2, 34.5, 12000, 0.087, 13, 'type4.png');
INSERT INTO radiaballbearings4 (_id, numberru, numberen, innerdiameterd, boxFw, outsidediameterd, innerdiameterd1, boxB, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (4373, '4074106', 'NA4906', 30, 35, 47, 30, 17, 0.3, 25.5, 39, 10000, 0.1, 13, 'type4.png');
INSERT INTO radiaballbearings4 (_id, numberru, numberen, innerdiameterd, boxFw, outsidediameterd, innerdiameterd1, boxB, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (4374, '4074107', 'NA4907', 35, 42, 55, 35, 20, 0.6, 31.9, 54, 8500, 0.16, 13, 'type4.png');
INSERT INTO radiaballbearings4 (_id, numberru, numberen, innerdiameterd, boxFw, outsidediameterd, innerdiameterd1, boxB, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (4375, '942/20', 'HK2016', 20, 20, 26, NULL, 16, NULL, 11.6, 17, 14000, 0.017, 13, 'type4.png');
INSERT INTO radiaballbearings4 (_id, numberru, numberen, innerdiameterd, boxFw, outsidediameterd, innerdiameterd1, boxB, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (6273, '4074108', 'NA4908', 40, 48, 62, 40, 22, 0.6, 43.6, 71, 7500, 0.22, 13, 'type4.png');

-- Type 5. The width is boxB.
CREATE TABLE radiaballbearings5 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    boxB NUMERIC,
    chamferr NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings5 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxB, chamferr, mass, pic, picname) VALUES (6274, '3056204', '3204', 20, 47, 20.6, 1, 0.16, 14, 'type5.png');
INSERT INTO radiaballbearings5 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxB, chamferr, mass, pic, picname) VALUES (6275, '3056205', '3205', 25, 52, 20.6, 1, 0.19, 14, 'type5.png');
INSERT INTO radiaballbearings5 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxB, chamferr, mass, pic, picname) VALUES (6276, '3056206', '3206', 30, 62, 23.8, 1, 0.29, 14, 'type5.png');
INSERT INTO radiaballbearings5 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxB, chamferr, mass, pic, picname) VALUES (6277, '3056305', '3305', 25, 62, 25.4, 1.1, 0.35, 14, 'type5.png');
INSERT INTO radiaballbearings5 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxB, chamferr, mass, pic, picname) VALUES (8021, '3056306', '3306', 30, 72, 30.2, 1.1, 0.53, 14, 'type5.png');

-- Type 6. The width is boxT. angle: contact angle, degrees; boxa: distance a of the pressure
-- point; loadc, loadc0: kN; speed: rpm.
CREATE TABLE radiaballbearings6 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    angle NUMERIC,
    boxT NUMERIC,
    chamferr NUMERIC,
    chamferr1 NUMERIC,
    boxa NUMERIC,
    innerdiameterd1 NUMERIC,
    outsidediameterd1 NUMERIC,
    loadc NUMERIC,
    loadc0 NUMERIC,
    speed NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings6 (_id, numberru, numberen, innerdiameterd, outsidediameterd, angle, boxT, chamferr, chamferr1, boxa, loadc, loadc0, speed, mass, pic, picname) VALUES (8022, '36204', '7204C', 20, 47, 15, 14, 1, 0.3, 11.5, 14.5, 8.2, 18000, 0.11, 15, 'type6.png');
INSERT INTO radiaballbearings6 (_id, numberru, numberen, innerdiameterd, outsidediameterd, angle, boxT, chamferr, chamferr1, boxa, loadc, loadc0, speed, mass, pic, picname) VALUES (8023, '36205', '7205C', 25, 52, 15, 15, 1, 0.3, 12.7, 16.5, 10.5, 16000, 0.13, 15, 'type6.png');
INSERT INTO radiaballbearings6 (_id, numberru, numberen, innerdiameterd, outsidediameterd, angle, boxT, chamferr, chamferr1, boxa, loadc, loadc0, speed, mass, pic, picname) VALUES (8024, '46205', '7205AC', 25, 52, 25, 15, 1, 0.3, 16.4, 15.8, 9.9, 15000, 0.13, 15, 'type6.png');
INSERT INTO radiaballbearings6 (_id, numberru, numberen, innerdiameterd, outsidediameterd, angle, boxT, chamferr, chamferr1, boxa, loadc, loadc0, speed, mass, pic, picname) VALUES (8025, '66206', '7206B', 30, 62, 40, 16, 1, 0.6, 27.3, 20.5, 13.8, 11000, 0.2, 15, 'type6.png');
INSERT INTO radiaballbearings6 (_id, numberru, numberen, innerdiameterd, outsidediameterd, angle, boxT, chamferr, chamferr1, boxa, loadc, loadc0, speed, mass, pic, picname) VALUES (8026, '36206', '7206C', 30, 62, 15, 16, 1, 0.3, 14.2, 23, 15, 13000, 0.2, 15, 'type6.png');
INSERT INTO radiaballbearings6 (_id, numberru, numberen, innerdiameterd, outsidediameterd, angle, boxT, chamferr, chamferr1, boxa, loadc, loadc0, speed, mass, pic, picname) VALUES (8864, '46307', '7307AC', 35, 80, 25, 21, 1.5, 0.6, 24.5, 38.5, 26.5, 9000, 0.46, 15, 'type6.png');

-- Type 7. boxT: total width T (the width the lists show); widthb: inner ring width B; boxc:
-- outer ring width C; boxe, boxy, boxy0: calculation factors e, Y, Y0; loadc, loadc0: kN;
-- speedgrease, speedoil: rpm.
CREATE TABLE radiaballbearings7 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    boxT NUMERIC,
    widthb NUMERIC,
    boxc NUMERIC,
    chamferr NUMERIC,
    chamferr1 NUMERIC,
    boxa NUMERIC,
    innerdiameterd1 NUMERIC,
    outsidediameterd1 NUMERIC,
    boxe NUMERIC,
    boxy NUMERIC,
    boxy0 NUMERIC,
    loadc NUMERIC,
    loadc0 NUMERIC,
    speedgrease NUMERIC,
    speedoil NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings7 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, widthb, boxc, chamferr, chamferr1, boxa, boxe, boxy, boxy0, loadc, loadc0, speedgrease, speedoil, mass, pic, picname) VALUES (8865, '7204', '30204', 20, 47, 15.25, 14, 12, 1, 1, 11.2, 0.35, 1.7, 0.9, 27.5, 28, 9000, 12000, 0.126, 16, 'type7.png');
INSERT INTO radiaballbearings7 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, widthb, boxc, chamferr, chamferr1, boxa, boxe, boxy, boxy0, loadc, loadc0, speedgrease, speedoil, mass, pic, picname) VALUES (8866, '7205', '30205', 25, 52, 16.25, 15, 13, 1, 1, 12.5, 0.37, 1.6, 0.9, 32.5, 33.5, 8000, 11000, 0.154, 16, 'type7.png');
INSERT INTO radiaballbearings7 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, widthb, boxc, chamferr, chamferr1, boxa, boxe, boxy, boxy0, loadc, loadc0, speedgrease, speedoil, mass, pic, picname) VALUES (8867, '7206', '30206', 30, 62, 17.25, 16, 14, 1, 1, 13.8, 0.37, 1.6, 0.9, 43, 44.5, 7000, 9500, 0.231, 16, 'type7.png');
INSERT INTO radiaballbearings7 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, widthb, boxc, chamferr, chamferr1, boxa, boxe, boxy, boxy0, loadc, loadc0, speedgrease, speedoil, mass, pic, picname) VALUES (8868, '7305', '30305', 25, 62, 18.25, 17, 15, 1.5, 1.5, 13, 0.3, 2, 1.1, 46.8, 48, 6700, 9000, 0.263, 16, 'type7.png');
INSERT INTO radiaballbearings7 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, widthb, boxc, chamferr, chamferr1, boxa, boxe, boxy, boxy0, loadc, loadc0, speedgrease, speedoil, mass, pic, picname) VALUES (8869, '7506', '32206', 30, 62, 21.25, 20, 17, 1, 1, 15.4, 0.37, 1.6, 0.9, 51.8, 56.8, 7000, 9500, 0.287, 16, 'type7.png');
INSERT INTO radiaballbearings7 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, widthb, boxc, chamferr, chamferr1, boxa, boxe, boxy, boxy0, loadc, loadc0, speedgrease, speedoil, mass, pic, picname) VALUES (8870, '7306', '30306', 30, 72, 20.75, 19, 16, 1.5, 1.5, 15, 0.31, 1.9, 1.1, 59, 63, 6300, 8500, 0.387, 16, 'type7.png');
INSERT INTO radiaballbearings7 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, widthb, boxc, chamferr, chamferr1, boxa, boxe, boxy, boxy0, loadc, loadc0, speedgrease, speedoil, mass, pic, picname) VALUES (9525, '7510', '32210', 50, 90, 24.75, 23, 19, 1.5, 1.5, 21, 0.43, 1.4, 0.8, 82.5, 100, 4800, 6700, 0.613, 16, 'type7.png');

-- Type 8. boxTT: height T; innerdiameterd1: bore d1 of the housing washer; outsidediameterd1:
-- outside diameter D1 of the shaft washer; loadc, loadc0: kN; speed: rpm.
CREATE TABLE radiaballbearings8 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    innerdiameterd1 NUMERIC,
    boxTT NUMERIC,
    outsidediameterd1 NUMERIC,
    chamferr NUMERIC,
    loadc NUMERIC,
    loadc0 NUMERIC,
    speed NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings8 (_id, numberru, numberen, innerdiameterd, outsidediameterd, innerdiameterd1, boxTT, outsidediameterd1, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (9526, '8104', '51104', 20, 35, 21, 10, 35, 0.3, 15, 26, 7500, 0.036, 17, 'type8.png');
INSERT INTO radiaballbearings8 (_id, numberru, numberen, innerdiameterd, outsidediameterd, innerdiameterd1, boxTT, outsidediameterd1, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (9527, '8105', '51105', 25, 42, 26, 11, 42, 0.6, 19.9, 37.5, 6300, 0.053, 17, 'type8.png');
INSERT INTO radiaballbearings8 (_id, numberru, numberen, innerdiameterd, outsidediameterd, innerdiameterd1, boxTT, outsidediameterd1, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (9528, '8204', '51204', 20, 40, 22, 14, 40, 0.6, 22.4, 37.5, 6300, 0.075, 17, 'type8.png');
INSERT INTO radiaballbearings8 (_id, numberru, numberen, innerdiameterd, outsidediameterd, innerdiameterd1, boxTT, outsidediameterd1, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (9529, '8205', '51205', 25, 47, 27, 15, 47, 0.6, 27.6, 47.5, 5300, 0.11, 17, 'type8.png');
INSERT INTO radiaballbearings8 (_id, numberru, numberen, innerdiameterd, outsidediameterd, innerdiameterd1, boxTT, outsidediameterd1, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (9530, '8305', '51305', 25, 52, 27, 18, 52, 1, 35.5, 61.5, 4500, 0.17, 17, 'type8.png');
INSERT INTO radiaballbearings8 (_id, numberru, numberen, innerdiameterd, outsidediameterd, innerdiameterd1, boxTT, outsidediameterd1, chamferr, loadc, loadc0, speed, mass, pic, picname) VALUES (9916, '38205', '52205', 20, 47, 27, 28, 47, 0.6, 27.6, 47.5, 5300, 0.19, 17, 'type8.png');

-- Type 9. boxc: height H (the width the lists show); loadc: dynamic load rating, kN.
CREATE TABLE radiaballbearings9 (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    innerdiameterd1 NUMERIC,
    boxc NUMERIC,
    outsidediameterd1 NUMERIC,
    chamferr NUMERIC,
    loadc NUMERIC,
    mass NUMERIC,
    pic INTEGER,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearings9 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxc, chamferr, loadc, mass, pic, picname) VALUES (9917, '9039412', '29412', 60, 130, 42, 1.5, 390, 2.6, 18, 'type9.png');
INSERT INTO radiaballbearings9 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxc, chamferr, loadc, mass, pic, picname) VALUES (9918, '9039414', '29414', 70, 150, 48, 2, 500, 3.9, 18, 'type9.png');
INSERT INTO radiaballbearings9 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxc, chamferr, loadc, mass, pic, picname) VALUES (9919, '9039316', '29316', 80, 140, 32, 1.5, 335, 1.85, 18, 'type9.png');
INSERT INTO radiaballbearings9 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxc, chamferr, loadc, mass, pic, picname) VALUES (9920, '9039320', '29320', 100, 170, 42, 1.5, 520, 3.3, 18, 'type9.png');
INSERT INTO radiaballbearings9 (_id, numberru, numberen, innerdiameterd, outsidediameterd, boxc, chamferr, loadc, mass, pic, picname) VALUES (9921, '9039418', '29418', 90, 190, 60, 2, 815, 7.6, 18, 'type9.png');

-- All bearings of the ten tables under their own _id; widthb holds the width each type's lists
-- show (boxb, boxB, boxT, boxTT or boxc there).
CREATE TABLE radiaballbearingsall (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    widthb NUMERIC,
    picname TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings1;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, boxb, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings2;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, widthb, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings3;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, boxB, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings4;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, boxB, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings5;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings6;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, boxT, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings7;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, boxTT, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings8;
INSERT INTO radiaballbearingsall SELECT _id, numberru, numberen, innerdiameterd, outsidediameterd, boxc, picname, quantity, bearing_price, remarka, storage FROM radiaballbearings9;

-- Stock. id_bearing is the bearing's _id; numberru ... widthb repeat its radiaballbearingsall
-- row. The screens read bearing_price, remarka, storage and quantity at positions 7 to 10.
CREATE TABLE bearingwarehouse (
    _id INTEGER PRIMARY KEY,
    id_bearing NUMERIC,
    numberru TEXT,
    numberen TEXT,
    innerdiameterd NUMERIC,
    outsidediameterd NUMERIC,
    widthb NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT,
    quantity NUMERIC
);

-- The stock columns of radiaballbearingsall follow bearingwarehouse, and those of the bearing's
-- own type table follow radiaballbearingsall.
CREATE TRIGGER stock_inserted AFTER INSERT ON bearingwarehouse BEGIN
    UPDATE radiaballbearingsall SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW.id_bearing;
END;
CREATE TRIGGER stock_updated AFTER UPDATE ON bearingwarehouse BEGIN
    UPDATE radiaballbearingsall SET quantity = NULL, bearing_price = NULL, remarka = NULL, storage = NULL
        WHERE _id = OLD.id_bearing AND OLD.id_bearing IS NOT NEW.id_bearing;
    UPDATE radiaballbearingsall SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW.id_bearing;
END;
CREATE TRIGGER stock_deleted AFTER DELETE ON bearingwarehouse BEGIN
    UPDATE radiaballbearingsall SET quantity = NULL, bearing_price = NULL, remarka = NULL, storage = NULL
        WHERE _id = OLD.id_bearing;
END;
CREATE TRIGGER stock_of_type AFTER UPDATE OF quantity, bearing_price, remarka, storage ON radiaballbearingsall BEGIN
    UPDATE radiaballbearings SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings1 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings2 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings3 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings4 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings5 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings6 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings7 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings8 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
    UPDATE radiaballbearings9 SET quantity = NEW.quantity, bearing_price = NEW.bearing_price,
        remarka = NEW.remarka, storage = NEW.storage WHERE _id = NEW._id;
END;

-- Columns of the import sheet ("Export template"); the row shows how to fill it in.
CREATE TABLE exporttemplate (
    _id INTEGER PRIMARY KEY,
    numberru TEXT,
    quantity NUMERIC,
    bearing_price TEXT,
    remarka TEXT,
    storage TEXT
);
INSERT INTO exporttemplate VALUES (1, '205', 10, '95.00', 'пример', 'A-1');

-- Bearing units. type_d: shaft diameter d; type_a: width A of the housing; type_w: overall
-- length L (diameter D for the round flange); type_b2: width B of the insert bearing's inner
-- ring; type_h: shaft centre height H (pillow block, take-up) or flange height; type_j: bolt
-- spacing J; type_n: bolt hole N; type_s: distance S from the locking screws to the ring face.
CREATE TABLE bearingsuct (
    _id INTEGER PRIMARY KEY,
    number TEXT,
    type_d NUMERIC,
    type_a NUMERIC,
    type_w NUMERIC,
    type_b2 NUMERIC,
    picname TEXT,
    type_h NUMERIC,
    type_j NUMERIC,
    type_n NUMERIC,
    type_s NUMERIC,
    bolt TEXT,
    insert_bearing TEXT,
    housing TEXT,
    mass NUMERIC
);
INSERT INTO bearingsuct VALUES (1, 'UCT204', 20, 32, 94, 31, 'unit_uct.png', 89, 51, 19, 12.7, NULL, 'UC204', 'T204', 0.8);
INSERT INTO bearingsuct VALUES (2, 'UCT205', 25, 32, 97, 34.1, 'unit_uct.png', 89, 51, 19, 14.3, NULL, 'UC205', 'T205', 0.85);
INSERT INTO bearingsuct VALUES (3, 'UCT206', 30, 37, 113, 38.1, 'unit_uct.png', 102, 57, 22, 15.9, NULL, 'UC206', 'T206', 1.2);
INSERT INTO bearingsuct VALUES (4, 'UCT208', 40, 49, 126, 49.2, 'unit_uct.png', 114, 83, 29, 19, NULL, 'UC208', 'T208', 2.1);

CREATE TABLE bearingsucp (
    _id INTEGER PRIMARY KEY,
    number TEXT,
    type_d NUMERIC,
    type_a NUMERIC,
    type_w NUMERIC,
    type_b2 NUMERIC,
    picname TEXT,
    type_h NUMERIC,
    type_j NUMERIC,
    type_n NUMERIC,
    type_s NUMERIC,
    bolt TEXT,
    insert_bearing TEXT,
    housing TEXT,
    mass NUMERIC
);
INSERT INTO bearingsucp VALUES (1, 'UCP204', 20, 38, 127, 31, 'unit_ucp.png', 33.3, 95, 13, 12.7, 'M10', 'UC204', 'P204', 0.64);
INSERT INTO bearingsucp VALUES (2, 'UCP205', 25, 38, 140, 34.1, 'unit_ucp.png', 36.5, 105, 13, 14.3, 'M10', 'UC205', 'P205', 0.8);
INSERT INTO bearingsucp VALUES (3, 'UCP206', 30, 48, 165, 38.1, 'unit_ucp.png', 42.9, 121, 17, 15.9, 'M14', 'UC206', 'P206', 1.25);
INSERT INTO bearingsucp VALUES (4, 'UCP208', 40, 54, 196, 49.2, 'unit_ucp.png', 49.2, 148, 17, 19, 'M14', 'UC208', 'P208', 1.9);

CREATE TABLE bearingsucf (
    _id INTEGER PRIMARY KEY,
    number TEXT,
    type_d NUMERIC,
    type_a NUMERIC,
    type_w NUMERIC,
    type_b2 NUMERIC,
    picname TEXT,
    type_h NUMERIC,
    type_j NUMERIC,
    type_n NUMERIC,
    type_s NUMERIC,
    bolt TEXT,
    insert_bearing TEXT,
    housing TEXT,
    mass NUMERIC
);
INSERT INTO bearingsucf VALUES (1, 'UCF204', 20, 33.3, 86, 31, 'unit_ucf.png', 86, 64, 12, 12.7, 'M10', 'UC204', 'F204', 0.6);
INSERT INTO bearingsucf VALUES (2, 'UCF205', 25, 35.8, 95, 34.1, 'unit_ucf.png', 95, 70, 12, 14.3, 'M10', 'UC205', 'F205', 0.8);
INSERT INTO bearingsucf VALUES (3, 'UCF206', 30, 40.2, 108, 38.1, 'unit_ucf.png', 108, 83, 12, 15.9, 'M10', 'UC206', 'F206', 1.1);

CREATE TABLE bearingsucfl (
    _id INTEGER PRIMARY KEY,
    number TEXT,
    type_d NUMERIC,
    type_a NUMERIC,
    type_w NUMERIC,
    type_b2 NUMERIC,
    picname TEXT,
    type_h NUMERIC,
    type_j NUMERIC,
    type_n NUMERIC,
    type_s NUMERIC,
    bolt TEXT,
    insert_bearing TEXT,
    housing TEXT,
    mass NUMERIC
);
INSERT INTO bearingsucfl VALUES (1, 'UCFL204', 20, 25.5, 113, 31, 'unit_ucfl.png', 60, 90, 12, 12.7, 'M10', 'UC204', 'FL204', 0.5);
INSERT INTO bearingsucfl VALUES (2, 'UCFL205', 25, 27, 130, 34.1, 'unit_ucfl.png', 68, 99, 16, 14.3, 'M14', 'UC205', 'FL205', 0.7);
INSERT INTO bearingsucfl VALUES (3, 'UCFL206', 30, 31, 148, 38.1, 'unit_ucfl.png', 80, 117, 16, 15.9, 'M14', 'UC206', 'FL206', 1);

CREATE TABLE bearingsucfc (
    _id INTEGER PRIMARY KEY,
    number TEXT,
    type_d NUMERIC,
    type_a NUMERIC,
    type_w NUMERIC,
    type_b2 NUMERIC,
    picname TEXT,
    type_h NUMERIC,
    type_j NUMERIC,
    type_n NUMERIC,
    type_s NUMERIC,
    bolt TEXT,
    insert_bearing TEXT,
    housing TEXT,
    mass NUMERIC
);
INSERT INTO bearingsucfc VALUES (1, 'UCFC204', 20, 20, 100, 31, 'unit_ucfc.png', 62, 78, 12, 12.7, 'M10', 'UC204', 'FC204', 0.9);
INSERT INTO bearingsucfc VALUES (2, 'UCFC205', 25, 21, 115, 34.1, 'unit_ucfc.png', 70, 90, 12, 14.3, 'M10', 'UC205', 'FC205', 1.1);
INSERT INTO bearingsucfc VALUES (3, 'UCFC206', 30, 23, 125, 38.1, 'unit_ucfc.png', 80, 100, 12, 15.9, 'M10', 'UC206', 'FC206', 1.5);

COMMIT;
