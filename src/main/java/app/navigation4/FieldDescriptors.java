/*
 * Builds one shared set of composable lambda objects and gives each a destination name, so
 * navigation code can fetch a screen's content by name. Every lambda is a static final field
 * created once during class initialization, from one INSTANCE constant of an owner class plus an
 * integer group key. The destination names further down either alias those fields or are static
 * methods returning them, and the getters in between return the same objects. After initialization
 * nothing changes, so the only ordering that matters is Java's textual static-initialization
 * order.
 */
package app.navigation4;

import app.compose.lambda.ComposableLambdas;
import lambdas.ComposeLambda;
import androidx.compose.runtime.internal.ComposableLambda;

/* Shared composable lambda instances, each bound to a fixed group key. */
public abstract class FieldDescriptors {
    /**
     * Built with the three-argument ComposeLambda constructor: the owner's INSTANCE object, then a
     * false flag, then the group key. Every constructor call in this file passes false in the same
     * position. The key is a literal, so this lambda gets the same key on every run. Editing a key
     * hands the runtime a different group for unchanged content. Both home and orderedInspect read
     * this field.
     */
    public static final ComposeLambda batteryLambda1 = new ComposeLambda(Battery.INSTANCE_1, false, 11480244);
    public static final ComposeLambda chargeStatementsLambda22 = new ComposeLambda(ChargeStatements.INSTANCE_22, false, -974455715);
    /**
     * The first KeyStatus instance built; deliveredInspect reads it. The later KeyStatus run
     * starts at 1 and skips 3, so INSTANCE_3 is wrapped only here.
     */
    public static final ComposeLambda keyStatusLambda3 = new ComposeLambda(KeyStatus.INSTANCE_3, false, -1389782532);
    /**
     * Fourth in declaration order, the slot where the destination list has orderedInspect. That
     * alias reads batteryLambda1 instead. No destination field, getter or method in this class
     * returns this object, so it is reachable only through this field.
     */
    public static final ComposeLambda keyStatusLambda14 = new ComposeLambda(KeyStatus.INSTANCE_14, false, -1805109349);
    public static final ComposeLambda keyStatusLambda25 = new ComposeLambda(KeyStatus.INSTANCE_25, false, 2074531130);
    public static final ComposeLambda appSettingsLambda6 = new ComposeLambda(AppSettings.INSTANCE_6, false, 1659204313);
    public static final ComposeLambda appSettingsLambda17 = new ComposeLambda(AppSettings.INSTANCE_17, false, 1243877496);
    public static final ComposeLambda appSettingsLambda28 = new ComposeLambda(AppSettings.INSTANCE_28, false, 828550679);
    public static final ComposeLambda obstacleAreaLambda9 = new ComposeLambda(ObstacleArea.INSTANCE_9, false, 413223862);
    public static final ComposeLambda batteryLambda2 = new ComposeLambda(Battery.INSTANCE_2, false, -2102955);
    public static final ComposeLambda batteryLambda13 = new ComposeLambda(Battery.INSTANCE_13, false, -1313954617);
    public static final ComposeLambda batteryLambda24 = new ComposeLambda(Battery.INSTANCE_24, false, -1729281434);
    public static final ComposeLambda quabeNexLambda5 = new ComposeLambda(QuabeNex.INSTANCE_5, false, -2144608251);
    public static final ComposeLambda quabeNexLambda16 = new ComposeLambda(QuabeNex.INSTANCE_16, false, 1735032228);
    public static final ComposeLambda quabeNexLambda27 = new ComposeLambda(QuabeNex.INSTANCE_27, false, 1319705411);
    public static final ComposeLambda carStatusLambda8 = new ComposeLambda(CarStatusRepository.INSTANCE_8, false, 904378594);
    public static final ComposeLambda carStatusLambda19 = new ComposeLambda(CarStatusRepository.INSTANCE_19, false, 489051777);
    public static final ComposeLambda carStatusLambda30 = new ComposeLambda(CarStatusRepository.INSTANCE_30, false, 73724960);
    public static final ComposeLambda chargeStatementsLambda11 = new ComposeLambda(ChargeStatements.INSTANCE_11, false, -341601857);
    public static final ComposeLambda chargeStatementsLambda23 = new ComposeLambda(ChargeStatements.INSTANCE_23, false, -756928674);
    public static final ComposeLambda chargeStatementsLambda24 = new ComposeLambda(ChargeStatements.INSTANCE_24, false, -1304184056);
    public static final ComposeLambda chargeStatementsLambda25 = new ComposeLambda(ChargeStatements.INSTANCE_25, false, -1719510873);
    public static final ComposeLambda chargeStatementsLambda26 = new ComposeLambda(ChargeStatements.INSTANCE_26, false, -2134837690);
    public static final ComposeLambda chargeStatementsLambda27 = new ComposeLambda(ChargeStatements.INSTANCE_27, false, 1744802789);
    public static final ComposeLambda chargeStatementsLambda28 = new ComposeLambda(ChargeStatements.INSTANCE_28, false, 1329475972);
    public static final ComposeLambda chargeStatementsLambda29 = new ComposeLambda(ChargeStatements.INSTANCE_29, false, 914149155);
    public static final ComposeLambda chargeStatementsLambda30 = new ComposeLambda(ChargeStatements.INSTANCE_30, false, 498822338);
    public static final ComposeLambda keyStatusLambda1 = new ComposeLambda(KeyStatus.INSTANCE_1, false, 83495521);
    public static final ComposeLambda keyStatusLambda2 = new ComposeLambda(KeyStatus.INSTANCE_2, false, -331831296);
    public static final ComposeLambda keyStatusLambda4 = new ComposeLambda(KeyStatus.INSTANCE_4, false, -747158113);
    public static final ComposeLambda keyStatusLambda5 = new ComposeLambda(KeyStatus.INSTANCE_5, false, -1294413495);
    public static final ComposeLambda keyStatusLambda6 = new ComposeLambda(KeyStatus.INSTANCE_6, false, -1709740312);
    public static final ComposeLambda keyStatusLambda7 = new ComposeLambda(KeyStatus.INSTANCE_7, false, -2125067129);
    public static final ComposeLambda keyStatusLambda8 = new ComposeLambda(KeyStatus.INSTANCE_8, false, 1754573350);
    public static final ComposeLambda keyStatusLambda9 = new ComposeLambda(KeyStatus.INSTANCE_9, false, 1339246533);
    public static final ComposeLambda keyStatusLambda10 = new ComposeLambda(KeyStatus.INSTANCE_10, false, 923919716);
    public static final ComposeLambda keyStatusLambda11 = new ComposeLambda(KeyStatus.INSTANCE_11, false, 508592899);
    public static final ComposeLambda keyStatusLambda12 = new ComposeLambda(KeyStatus.INSTANCE_12, false, 93266082);
    public static final ComposeLambda keyStatusLambda13 = new ComposeLambda(KeyStatus.INSTANCE_13, false, -322060735);
    public static final ComposeLambda keyStatusLambda15 = new ComposeLambda(KeyStatus.INSTANCE_15, false, -737387552);
    public static final ComposeLambda keyStatusLambda16 = new ComposeLambda(KeyStatus.INSTANCE_16, false, -1284642934);
    public static final ComposeLambda keyStatusLambda17 = new ComposeLambda(KeyStatus.INSTANCE_17, false, -1699969751);
    public static final ComposeLambda keyStatusLambda18 = new ComposeLambda(KeyStatus.INSTANCE_18, false, -2115296568);
    public static final ComposeLambda keyStatusLambda19 = new ComposeLambda(KeyStatus.INSTANCE_19, false, 1764343911);
    public static final ComposeLambda keyStatusLambda20 = new ComposeLambda(KeyStatus.INSTANCE_20, false, 1349017094);
    public static final ComposeLambda keyStatusLambda21 = new ComposeLambda(KeyStatus.INSTANCE_21, false, 933690277);
    public static final ComposeLambda keyStatusLambda22 = new ComposeLambda(KeyStatus.INSTANCE_22, false, 518363460);
    public static final ComposeLambda keyStatusLambda23 = new ComposeLambda(KeyStatus.INSTANCE_23, false, 103036643);
    public static final ComposeLambda keyStatusLambda24 = new ComposeLambda(KeyStatus.INSTANCE_24, false, -312290174);
    public static final ComposeLambda keyStatusLambda26 = new ComposeLambda(KeyStatus.INSTANCE_26, false, -727616991);
    public static final ComposeLambda keyStatusLambda27 = new ComposeLambda(KeyStatus.INSTANCE_27, false, -1274872373);
    public static final ComposeLambda keyStatusLambda28 = new ComposeLambda(KeyStatus.INSTANCE_28, false, -1690199190);
    public static final ComposeLambda keyStatusLambda29 = new ComposeLambda(KeyStatus.INSTANCE_29, false, -2105526007);
    public static final ComposeLambda keyStatusLambda30 = new ComposeLambda(KeyStatus.INSTANCE_30, false, 1774114472);
    public static final ComposeLambda appSettingsLambda1 = new ComposeLambda(AppSettings.INSTANCE_1, false, 1358787655);
    public static final ComposeLambda appSettingsLambda2 = new ComposeLambda(AppSettings.INSTANCE_2, false, 943460838);
    public static final ComposeLambda appSettingsLambda3 = new ComposeLambda(AppSettings.INSTANCE_3, false, 528134021);
    public static final ComposeLambda appSettingsLambda4 = new ComposeLambda(AppSettings.INSTANCE_4, false, 112807204);
    public static final ComposeLambda appSettingsLambda5 = new ComposeLambda(AppSettings.INSTANCE_5, false, -302519613);
    public static final ComposeLambda appSettingsLambda7 = new ComposeLambda(AppSettings.INSTANCE_7, false, -717846430);
    public static final ComposeLambda appSettingsLambda8 = new ComposeLambda(AppSettings.INSTANCE_8, false, -1265101812);
    public static final ComposeLambda appSettingsLambda9 = new ComposeLambda(AppSettings.INSTANCE_9, false, -1680428629);
    public static final ComposeLambda appSettingsLambda10 = new ComposeLambda(AppSettings.INSTANCE_10, false, -2095755446);
    public static final ComposeLambda appSettingsLambda11 = new ComposeLambda(AppSettings.INSTANCE_11, false, 1783885033);
    public static final ComposeLambda appSettingsLambda12 = new ComposeLambda(AppSettings.INSTANCE_12, false, 1368558216);
    public static final ComposeLambda appSettingsLambda13 = new ComposeLambda(AppSettings.INSTANCE_13, false, 953231399);
    public static final ComposeLambda appSettingsLambda14 = new ComposeLambda(AppSettings.INSTANCE_14, false, 537904582);
    public static final ComposeLambda appSettingsLambda15 = new ComposeLambda(AppSettings.INSTANCE_15, false, 122577765);
    public static final ComposeLambda appSettingsLambda16 = new ComposeLambda(AppSettings.INSTANCE_16, false, -292749052);
    public static final ComposeLambda appSettingsLambda18 = new ComposeLambda(AppSettings.INSTANCE_18, false, -708075869);
    public static final ComposeLambda appSettingsLambda19 = new ComposeLambda(AppSettings.INSTANCE_19, false, -1255331251);
    public static final ComposeLambda appSettingsLambda20 = new ComposeLambda(AppSettings.INSTANCE_20, false, -1670658068);
    public static final ComposeLambda appSettingsLambda21 = new ComposeLambda(AppSettings.INSTANCE_21, false, -2085984885);
    public static final ComposeLambda appSettingsLambda22 = new ComposeLambda(AppSettings.INSTANCE_22, false, 1793655594);
    public static final ComposeLambda appSettingsLambda23 = new ComposeLambda(AppSettings.INSTANCE_23, false, 1378328777);
    public static final ComposeLambda appSettingsLambda24 = new ComposeLambda(AppSettings.INSTANCE_24, false, 963001960);
    public static final ComposeLambda appSettingsLambda25 = new ComposeLambda(AppSettings.INSTANCE_25, false, 547675143);
    public static final ComposeLambda appSettingsLambda26 = new ComposeLambda(AppSettings.INSTANCE_26, false, 132348326);
    public static final ComposeLambda appSettingsLambda27 = new ComposeLambda(AppSettings.INSTANCE_27, false, -282978491);
    public static final ComposeLambda appSettingsLambda29 = new ComposeLambda(AppSettings.INSTANCE_29, false, -698305308);
    public static final ComposeLambda appSettingsLambda30 = new ComposeLambda(AppSettings.INSTANCE_30, false, -1245560690);
    public static final ComposeLambda obstacleAreaLambda1 = new ComposeLambda(ObstacleArea.INSTANCE_1, false, -1660887507);
    public static final ComposeLambda obstacleAreaLambda2 = new ComposeLambda(ObstacleArea.INSTANCE_2, false, -2076214324);
    public static final ComposeLambda obstacleAreaLambda3 = new ComposeLambda(ObstacleArea.INSTANCE_3, false, 1803426155);
    public static final ComposeLambda obstacleAreaLambda4 = new ComposeLambda(ObstacleArea.INSTANCE_4, false, 1388099338);
    public static final ComposeLambda obstacleAreaLambda5 = new ComposeLambda(ObstacleArea.INSTANCE_5, false, 972772521);
    public static final ComposeLambda obstacleAreaLambda6 = new ComposeLambda(ObstacleArea.INSTANCE_6, false, 557445704);
    public static final ComposeLambda obstacleAreaLambda7 = new ComposeLambda(ObstacleArea.INSTANCE_7, false, 142118887);
    public static final ComposeLambda obstacleAreaLambda8 = new ComposeLambda(ObstacleArea.INSTANCE_8, false, -273207930);
    public static final ComposeLambda obstacleAreaLambda10 = new ComposeLambda(ObstacleArea.INSTANCE_10, false, -688534747);
    public static final ComposeLambda obstacleAreaLambda11 = new ComposeLambda(ObstacleArea.INSTANCE_11, false, -1235790129);
    public static final ComposeLambda obstacleAreaLambda12 = new ComposeLambda(ObstacleArea.INSTANCE_12, false, -1651116946);
    public static final ComposeLambda obstacleAreaLambda13 = new ComposeLambda(ObstacleArea.INSTANCE_13, false, -2066443763);
    public static final ComposeLambda obstacleAreaLambda14 = new ComposeLambda(ObstacleArea.INSTANCE_14, false, 1813196716);
    public static final ComposeLambda obstacleAreaLambda15 = new ComposeLambda(ObstacleArea.INSTANCE_15, false, 1397869899);
    public static final ComposeLambda obstacleAreaLambda16 = new ComposeLambda(ObstacleArea.INSTANCE_16, false, 982543082);
    public static final ComposeLambda obstacleAreaLambda17 = new ComposeLambda(ObstacleArea.INSTANCE_17, false, 567216265);
    public static final ComposeLambda obstacleAreaLambda18 = new ComposeLambda(ObstacleArea.INSTANCE_18, false, 151889448);
    public static final ComposeLambda obstacleAreaLambda19 = new ComposeLambda(ObstacleArea.INSTANCE_19, false, -263437369);
    public static final ComposeLambda batteryLambda3 = new ComposeLambda(Battery.INSTANCE_3, false, -678764186);
    public static final ComposeLambda batteryLambda4 = new ComposeLambda(Battery.INSTANCE_4, false, 1046481309);
    public static final ComposeLambda batteryLambda5 = new ComposeLambda(Battery.INSTANCE_5, false, 631154492);
    public static final ComposeLambda batteryLambda6 = new ComposeLambda(Battery.INSTANCE_6, false, 215827675);
    public static final ComposeLambda batteryLambda7 = new ComposeLambda(Battery.INSTANCE_7, false, -199499142);
    public static final ComposeLambda batteryLambda8 = new ComposeLambda(Battery.INSTANCE_8, false, -614825959);
    public static final ComposeLambda batteryLambda9 = new ComposeLambda(Battery.INSTANCE_9, false, -1030152776);
    public static final ComposeLambda batteryLambda10 = new ComposeLambda(Battery.INSTANCE_10, false, -1445479593);
    public static final ComposeLambda batteryLambda11 = new ComposeLambda(Battery.INSTANCE_11, false, -1860806410);
    public static final ComposeLambda batteryLambda12 = new ComposeLambda(Battery.INSTANCE_12, false, 2018834069);
    public static final ComposeLambda batteryLambda14 = new ComposeLambda(Battery.INSTANCE_14, false, 1603507252);
    public static final ComposeLambda batteryLambda15 = new ComposeLambda(Battery.INSTANCE_15, false, 1056251870);
    public static final ComposeLambda batteryLambda16 = new ComposeLambda(Battery.INSTANCE_16, false, 640925053);
    public static final ComposeLambda batteryLambda17 = new ComposeLambda(Battery.INSTANCE_17, false, 225598236);
    public static final ComposeLambda batteryLambda18 = new ComposeLambda(Battery.INSTANCE_18, false, -189728581);
    public static final ComposeLambda batteryLambda19 = new ComposeLambda(Battery.INSTANCE_19, false, -605055398);
    public static final ComposeLambda batteryLambda20 = new ComposeLambda(Battery.INSTANCE_20, false, -1020382215);
    public static final ComposeLambda batteryLambda21 = new ComposeLambda(Battery.INSTANCE_21, false, -1435709032);
    public static final ComposeLambda batteryLambda22 = new ComposeLambda(Battery.INSTANCE_22, false, -1851035849);
    public static final ComposeLambda batteryLambda23 = new ComposeLambda(Battery.INSTANCE_23, false, 2028604630);
    public static final ComposeLambda batteryLambda25 = new ComposeLambda(Battery.INSTANCE_25, false, 1613277813);
    public static final ComposeLambda batteryLambda26 = new ComposeLambda(Battery.INSTANCE_26, false, 1066022431);
    public static final ComposeLambda batteryLambda27 = new ComposeLambda(Battery.INSTANCE_27, false, 650695614);
    public static final ComposeLambda batteryLambda28 = new ComposeLambda(Battery.INSTANCE_28, false, 235368797);
    public static final ComposeLambda batteryLambda29 = new ComposeLambda(Battery.INSTANCE_29, false, -179958020);
    public static final ComposeLambda batteryLambda30 = new ComposeLambda(Battery.INSTANCE_30, false, -595284837);
    public static final ComposeLambda quabeNexLambda1 = new ComposeLambda(QuabeNex.INSTANCE_1, false, -1010611654);
    public static final ComposeLambda quabeNexLambda2 = new ComposeLambda(QuabeNex.INSTANCE_2, false, -1425938471);
    public static final ComposeLambda quabeNexLambda3 = new ComposeLambda(QuabeNex.INSTANCE_3, false, -1841265288);
    public static final ComposeLambda quabeNexLambda4 = new ComposeLambda(QuabeNex.INSTANCE_4, false, 2038375191);
    public static final ComposeLambda quabeNexLambda6 = new ComposeLambda(QuabeNex.INSTANCE_6, false, 1623048374);
    public static final ComposeLambda quabeNexLambda7 = new ComposeLambda(QuabeNex.INSTANCE_7, false, 1075792992);
    public static final ComposeLambda quabeNexLambda8 = new ComposeLambda(QuabeNex.INSTANCE_8, false, 660466175);
    public static final ComposeLambda quabeNexLambda9 = new ComposeLambda(QuabeNex.INSTANCE_9, false, 245139358);
    public static final ComposeLambda quabeNexLambda10 = new ComposeLambda(QuabeNex.INSTANCE_10, false, -170187459);
    public static final ComposeLambda quabeNexLambda11 = new ComposeLambda(QuabeNex.INSTANCE_11, false, -585514276);
    public static final ComposeLambda quabeNexLambda12 = new ComposeLambda(QuabeNex.INSTANCE_12, false, -1000841093);
    public static final ComposeLambda quabeNexLambda13 = new ComposeLambda(QuabeNex.INSTANCE_13, false, -1416167910);
    public static final ComposeLambda quabeNexLambda14 = new ComposeLambda(QuabeNex.INSTANCE_14, false, -1831494727);
    public static final ComposeLambda quabeNexLambda15 = new ComposeLambda(QuabeNex.INSTANCE_15, false, 2048145752);
    public static final ComposeLambda quabeNexLambda17 = new ComposeLambda(QuabeNex.INSTANCE_17, false, 1632818935);
    public static final ComposeLambda quabeNexLambda18 = new ComposeLambda(QuabeNex.INSTANCE_18, false, 1085563553);
    public static final ComposeLambda quabeNexLambda19 = new ComposeLambda(QuabeNex.INSTANCE_19, false, 670236736);
    public static final ComposeLambda quabeNexLambda20 = new ComposeLambda(QuabeNex.INSTANCE_20, false, 254909919);
    public static final ComposeLambda quabeNexLambda21 = new ComposeLambda(QuabeNex.INSTANCE_21, false, -160416898);
    public static final ComposeLambda quabeNexLambda22 = new ComposeLambda(QuabeNex.INSTANCE_22, false, -575743715);
    public static final ComposeLambda quabeNexLambda23 = new ComposeLambda(QuabeNex.INSTANCE_23, false, -991070532);
    public static final ComposeLambda quabeNexLambda24 = new ComposeLambda(QuabeNex.INSTANCE_24, false, -1406397349);
    public static final ComposeLambda quabeNexLambda25 = new ComposeLambda(QuabeNex.INSTANCE_25, false, -1821724166);
    public static final ComposeLambda quabeNexLambda26 = new ComposeLambda(QuabeNex.INSTANCE_26, false, 2057916313);
    public static final ComposeLambda quabeNexLambda28 = new ComposeLambda(QuabeNex.INSTANCE_28, false, 1642589496);
    public static final ComposeLambda quabeNexLambda29 = new ComposeLambda(QuabeNex.INSTANCE_29, false, 1095334114);
    public static final ComposeLambda quabeNexLambda30 = ComposableLambdas.create(680007297, QuabeNex.INSTANCE_30);
    public static final ComposeLambda carStatusLambda1 = ComposableLambdas.create(264680480, CarStatusRepository.INSTANCE_1);
    public static final ComposeLambda carStatusLambda2 = ComposableLambdas.create(-150646337, CarStatusRepository.INSTANCE_2);
    public static final ComposeLambda carStatusLambda3 = ComposableLambdas.create(-565973154, CarStatusRepository.INSTANCE_3);
    public static final ComposeLambda carStatusLambda4 = ComposableLambdas.create(-981299971, CarStatusRepository.INSTANCE_4);
    public static final ComposeLambda carStatusLambda5 = ComposableLambdas.create(-1396626788, CarStatusRepository.INSTANCE_5);
    public static final ComposeLambda carStatusLambda6 = ComposableLambdas.create(-1811953605, CarStatusRepository.INSTANCE_6);
    public static final ComposeLambda carStatusLambda7 = ComposableLambdas.create(2067686874, CarStatusRepository.INSTANCE_7);
    public static final ComposeLambda carStatusLambda9 = ComposableLambdas.create(1652360057, CarStatusRepository.INSTANCE_9);
    public static final ComposeLambda carStatusLambda10 = ComposableLambdas.create(1105104675, CarStatusRepository.INSTANCE_10);
    public static final ComposeLambda carStatusLambda11 = ComposableLambdas.create(689777858, CarStatusRepository.INSTANCE_11);
    public static final ComposeLambda carStatusLambda12 = ComposableLambdas.create(274451041, CarStatusRepository.INSTANCE_12);
    public static final ComposeLambda carStatusLambda13 = ComposableLambdas.create(-140875776, CarStatusRepository.INSTANCE_13);
    public static final ComposeLambda carStatusLambda14 = ComposableLambdas.create(-556202593, CarStatusRepository.INSTANCE_14);
    public static final ComposeLambda carStatusLambda15 = ComposableLambdas.create(-971529410, CarStatusRepository.INSTANCE_15);
    public static final ComposeLambda carStatusLambda16 = ComposableLambdas.create(-1386856227, CarStatusRepository.INSTANCE_16);
    public static final ComposeLambda carStatusLambda17 = ComposableLambdas.create(-1802183044, CarStatusRepository.INSTANCE_17);
    public static final ComposeLambda carStatusLambda18 = ComposableLambdas.create(2077457435, CarStatusRepository.INSTANCE_18);
    public static final ComposeLambda carStatusLambda20 = ComposableLambdas.create(1662130618, CarStatusRepository.INSTANCE_20);
    public static final ComposeLambda carStatusLambda21 = ComposableLambdas.create(1114875236, CarStatusRepository.INSTANCE_21);
    public static final ComposeLambda carStatusLambda22 = ComposableLambdas.create(699548419, CarStatusRepository.INSTANCE_22);
    public static final ComposeLambda carStatusLambda23 = ComposableLambdas.create(284221602, CarStatusRepository.INSTANCE_23);
    public static final ComposeLambda carStatusLambda24 = ComposableLambdas.create(-131105215, CarStatusRepository.INSTANCE_24);
    public static final ComposeLambda carStatusLambda25 = ComposableLambdas.create(-546432032, CarStatusRepository.INSTANCE_25);
    public static final ComposeLambda carStatusLambda26 = ComposableLambdas.create(-961758849, CarStatusRepository.INSTANCE_26);
    public static final ComposeLambda carStatusLambda27 = ComposableLambdas.create(-1377085666, CarStatusRepository.INSTANCE_27);
    public static final ComposeLambda carStatusLambda28 = ComposableLambdas.create(-1792412483, CarStatusRepository.INSTANCE_28);
    public static final ComposeLambda carStatusLambda29 = ComposableLambdas.create(2087227996, CarStatusRepository.INSTANCE_29);
    public static final ComposeLambda chargeStatementsLambda1 = ComposableLambdas.create(1671901179, ChargeStatements.INSTANCE_1);
    public static final ComposeLambda chargeStatementsLambda2 = ComposableLambdas.create(1124645797, ChargeStatements.INSTANCE_2);
    public static final ComposeLambda chargeStatementsLambda3 = ComposableLambdas.create(709318980, ChargeStatements.INSTANCE_3);
    public static final ComposeLambda chargeStatementsLambda4 = ComposableLambdas.create(293992163, ChargeStatements.INSTANCE_4);
    public static final ComposeLambda chargeStatementsLambda5 = ComposableLambdas.create(-121334654, ChargeStatements.INSTANCE_5);
    public static final ComposeLambda chargeStatementsLambda6 = ComposableLambdas.create(-536661471, ChargeStatements.INSTANCE_6);
    public static final ComposeLambda chargeStatementsLambda7 = ComposableLambdas.create(-951988288, ChargeStatements.INSTANCE_7);
    public static final ComposeLambda chargeStatementsLambda8 = ComposableLambdas.create(-1367315105, ChargeStatements.INSTANCE_8);
    public static final ComposeLambda chargeStatementsLambda9 = ComposableLambdas.create(-1782641922, ChargeStatements.INSTANCE_9);
    public static final ComposeLambda chargeStatementsLambda10 = ComposableLambdas.create(2096998557, ChargeStatements.INSTANCE_10);
    public static final ComposeLambda chargeStatementsLambda12 = ComposableLambdas.create(1681671740, ChargeStatements.INSTANCE_12);
    public static final ComposeLambda chargeStatementsLambda13 = ComposableLambdas.create(1134416358, ChargeStatements.INSTANCE_13);
    public static final ComposeLambda chargeStatementsLambda14 = ComposableLambdas.create(719089541, ChargeStatements.INSTANCE_14);
    public static final ComposeLambda chargeStatementsLambda15 = ComposableLambdas.create(303762724, ChargeStatements.INSTANCE_15);
    public static final ComposeLambda chargeStatementsLambda16 = ComposableLambdas.create(-111564093, ChargeStatements.INSTANCE_16);
    public static final ComposeLambda chargeStatementsLambda17 = ComposableLambdas.create(-526890910, ChargeStatements.INSTANCE_17);
    public static final ComposeLambda chargeStatementsLambda18 = ComposableLambdas.create(-942217727, ChargeStatements.INSTANCE_18);
    public static final ComposeLambda chargeStatementsLambda19 = ComposableLambdas.create(-1357544544, ChargeStatements.INSTANCE_19);
    public static final ComposeLambda chargeStatementsLambda20 = ComposableLambdas.create(-1772871361, ChargeStatements.INSTANCE_20);
    /**
     * The last lambda field. Every field that a destination alias or method reads is declared
     * above that alias or method, so all of them are set once class initialization finishes.
     */
    public static final ComposeLambda chargeStatementsLambda21 = ComposableLambdas.create(2106769118, ChargeStatements.INSTANCE_21);

    /**
     * Returns the stored field without building anything, so each call yields the same object that
     * orderedVehicleDetails returns.
     */
    public static ComposeLambda getQuabeNexLambda30() {
        return quabeNexLambda30;
    }

    /**
     * The CarStatusRepository getters follow the same numbering as their fields. They skip 8, 19
     * and 30, which are constructor-built and reachable only through their own fields and
     * destination aliases.
     */
    public static ComposeLambda getCarStatusLambda1() {
        return carStatusLambda1;
    }

    public static ComposeLambda getCarStatusLambda2() {
        return carStatusLambda2;
    }

    public static ComposeLambda getCarStatusLambda3() {
        return carStatusLambda3;
    }

    public static ComposeLambda getCarStatusLambda4() {
        return carStatusLambda4;
    }

    public static ComposeLambda getCarStatusLambda5() {
        return carStatusLambda5;
    }

    public static ComposeLambda getCarStatusLambda6() {
        return carStatusLambda6;
    }

    public static ComposeLambda getCarStatusLambda7() {
        return carStatusLambda7;
    }

    /**
     * getCarStatusLambda8 does not exist; carStatusLambda8 is read only as welviVia.
     */
    public static ComposeLambda getCarStatusLambda9() {
        return carStatusLambda9;
    }

    public static ComposeLambda getCarStatusLambda10() {
        return carStatusLambda10;
    }

    public static ComposeLambda getCarStatusLambda11() {
        return carStatusLambda11;
    }

    public static ComposeLambda getCarStatusLambda12() {
        return carStatusLambda12;
    }

    public static ComposeLambda getCarStatusLambda13() {
        return carStatusLambda13;
    }

    public static ComposeLambda getCarStatusLambda14() {
        return carStatusLambda14;
    }

    public static ComposeLambda getCarStatusLambda15() {
        return carStatusLambda15;
    }

    public static ComposeLambda getCarStatusLambda16() {
        return carStatusLambda16;
    }

    public static ComposeLambda getCarStatusLambda17() {
        return carStatusLambda17;
    }

    public static ComposeLambda getCarStatusLambda18() {
        return carStatusLambda18;
    }

    /**
     * getCarStatusLambda19 does not exist; carStatusLambda19 is read only as garviVia.
     */
    public static ComposeLambda getCarStatusLambda20() {
        return carStatusLambda20;
    }

    public static ComposeLambda getCarStatusLambda21() {
        return carStatusLambda21;
    }

    public static ComposeLambda getCarStatusLambda22() {
        return carStatusLambda22;
    }

    public static ComposeLambda getCarStatusLambda23() {
        return carStatusLambda23;
    }

    public static ComposeLambda getCarStatusLambda24() {
        return carStatusLambda24;
    }

    public static ComposeLambda getCarStatusLambda25() {
        return carStatusLambda25;
    }

    public static ComposeLambda getCarStatusLambda26() {
        return carStatusLambda26;
    }

    public static ComposeLambda getCarStatusLambda27() {
        return carStatusLambda27;
    }

    public static ComposeLambda getCarStatusLambda28() {
        return carStatusLambda28;
    }

    public static ComposeLambda getCarStatusLambda29() {
        return carStatusLambda29;
    }

    /**
     * The ChargeStatements getters cover the factory-built 1 to 21 without 11. Each returns the
     * same instance as the matching destination method from loyaltyProgramClaimRewardConfirmation
     * onward.
     */
    public static ComposeLambda getChargeStatementsLambda1() {
        return chargeStatementsLambda1;
    }

    public static ComposeLambda getChargeStatementsLambda2() {
        return chargeStatementsLambda2;
    }

    public static ComposeLambda getChargeStatementsLambda3() {
        return chargeStatementsLambda3;
    }

    public static ComposeLambda getChargeStatementsLambda4() {
        return chargeStatementsLambda4;
    }

    public static ComposeLambda getChargeStatementsLambda5() {
        return chargeStatementsLambda5;
    }

    public static ComposeLambda getChargeStatementsLambda6() {
        return chargeStatementsLambda6;
    }

    public static ComposeLambda getChargeStatementsLambda7() {
        return chargeStatementsLambda7;
    }

    public static ComposeLambda getChargeStatementsLambda8() {
        return chargeStatementsLambda8;
    }

    public static ComposeLambda getChargeStatementsLambda9() {
        return chargeStatementsLambda9;
    }

    public static ComposeLambda getChargeStatementsLambda10() {
        return chargeStatementsLambda10;
    }

    /**
     * getChargeStatementsLambda11 does not exist, because that lambda is constructor-built and
     * read as lanveZo.
     */
    public static ComposeLambda getChargeStatementsLambda12() {
        return chargeStatementsLambda12;
    }

    public static ComposeLambda getChargeStatementsLambda13() {
        return chargeStatementsLambda13;
    }

    public static ComposeLambda getChargeStatementsLambda14() {
        return chargeStatementsLambda14;
    }

    public static ComposeLambda getChargeStatementsLambda15() {
        return chargeStatementsLambda15;
    }

    public static ComposeLambda getChargeStatementsLambda16() {
        return chargeStatementsLambda16;
    }

    public static ComposeLambda getChargeStatementsLambda17() {
        return chargeStatementsLambda17;
    }

    public static ComposeLambda getChargeStatementsLambda18() {
        return chargeStatementsLambda18;
    }

    public static ComposeLambda getChargeStatementsLambda19() {
        return chargeStatementsLambda19;
    }

    public static ComposeLambda getChargeStatementsLambda20() {
        return chargeStatementsLambda20;
    }

    /**
     * The last getter. Like the others, it reads a static final field, so it never returns null
     * once the class has been initialized.
     */
    public static ComposeLambda getChargeStatementsLambda21() {
        return chargeStatementsLambda21;
    }

    /*
     * The destinations by name, as NavScreens.registerRoutes registers them: the n-th route takes the
     * lambda numbered n. The lambdas are numbered in the order their classes sort by name (1, 10, 100,
     * 101, ..., 109, 11, 110, ...), which is the order of the owners and their INSTANCE suffixes above
     * (battery 1 to 30, then quabeNex, carStatus, chargeStatements, keyStatus, appSettings, obstacleArea).
     * Typed as the runtime's composable lambda, the type NavScreens' composable(route, content) takes.
     */
    public static final ComposableLambda home = batteryLambda1;
    public static final ComposableLambda maps = chargeStatementsLambda22;
    public static final ComposableLambda deliveredInspect = keyStatusLambda3;
    /*
     * The ordered car's tab: its lambda by number (keyStatusLambda14, ScreenSingletons 13) draws a charging preset's
     * preview (OverviewScreens.OverviewPreview), no screen of an ordered car, and the tree holds no other ordered
     * car's tab; it draws the ordered car's screen as home does (HomeRoute: app.ui10.HomeScreen, PresenterViewModel),
     * as the delivered car's tab and home both draw its screen.
     */
    public static final ComposableLambda orderedInspect = batteryLambda1;
    public static final ComposableLambda discover = keyStatusLambda25;
    /**
     * The three AppSettings lambdas from the opening block back settings, demoGarage and
     * batteryCharging, one per line.
     */
    public static final ComposableLambda settings = appSettingsLambda6;
    public static final ComposableLambda demoGarage = appSettingsLambda17;
    public static final ComposableLambda batteryCharging = appSettingsLambda28;
    /**
     * certificate is the only destination backed by ObstacleArea in this opening stretch.
     */
    public static final ComposableLambda certificate = obstacleAreaLambda9;
    public static final ComposableLambda chargingLimit = batteryLambda2;
    public static final ComposableLambda chargingModes = batteryLambda13;
    public static final ComposableLambda chargingProfiles = batteryLambda24;
    public static final ComposableLambda chargingProfilesDetail = quabeNexLambda5;
    public static final ComposableLambda chargingSession = quabeNexLambda16;
    public static final ComposableLambda chargingSettings = quabeNexLambda27;
    /**
     * These three names are the only route to the constructor-built CarStatusRepository lambdas 8,
     * 19 and 30, which have no getters.
     */
    public static final ComposableLambda welviVia = carStatusLambda8;
    public static final ComposableLambda garviVia = carStatusLambda19;
    public static final ComposableLambda initializeChargingSession = carStatusLambda30;
    /**
     * lanveZo is the only holder of chargeStatementsLambda11, which also has no getter.
     */
    public static final ComposableLambda lanveZo = chargeStatementsLambda11;
    public static final ComposableLambda zensania = chargeStatementsLambda23;
    public static final ComposableLambda zensaniaHelpAndSupport = chargeStatementsLambda24;
    public static final ComposableLambda zensaniaLegalNotice = chargeStatementsLambda25;
    public static final ComposableLambda zensaniaRegistration = chargeStatementsLambda26;
    public static final ComposableLambda zensaniaSubscribeSuccess = chargeStatementsLambda27;
    /**
     * changeLanguage and the two climate-control names take ChargeStatements 28 to 30, closing
     * that owner's constructor-built range.
     */
    public static final ComposableLambda changeLanguage = chargeStatementsLambda28;
    public static final ComposableLambda climateControl = chargeStatementsLambda29;
    public static final ComposableLambda climateControlSettings = chargeStatementsLambda30;
    public static final ComposableLambda seatHeatingSettings = keyStatusLambda1;
    public static final ComposableLambda climateControlMod3 = keyStatusLambda2;
    public static final ComposableLambda climateControlMod3Settings = keyStatusLambda4;
    public static final ComposableLambda belroZo = keyStatusLambda5;
    public static final ComposableLambda climatePlanList = keyStatusLambda6;
    public static final ComposableLambda solbeVo = keyStatusLambda7;
    public static final ComposableLambda contactUs = keyStatusLambda8;
    public static final ComposableLambda contactDetails = keyStatusLambda9;
    public static final ComposableLambda vehicleFeedback = keyStatusLambda10;
    public static final ComposableLambda vehicleFeedbackSending = keyStatusLambda11;
    public static final ComposableLambda dealerDetail = keyStatusLambda12;
    public static final ComposableLambda activeVehicleDetail = keyStatusLambda13;
    /**
     * bugReport reads keyStatusLambda15 because 14 is not in this run.
     */
    public static final ComposableLambda bugReport = keyStatusLambda15;
    public static final ComposableLambda debugger = keyStatusLambda16;
    public static final ComposableLambda networkLogDetail = keyStatusLambda17;
    public static final ComposableLambda networkLogViewer = keyStatusLambda18;
    public static final ComposableLambda demoOnboarding = keyStatusLambda19;
    public static final ComposableLambda departurePlanner = keyStatusLambda20;
    public static final ComposableLambda departurePlannerTemperature = keyStatusLambda21;
    public static final ComposableLambda departureTimer = keyStatusLambda22;
    public static final ComposableLambda enrollmentIntro = keyStatusLambda23;
    public static final ComposableLambda enrollmentFlow = keyStatusLambda24;
    /**
     * enrollmentQrInfo reads keyStatusLambda26 because 25 went to discover.
     */
    public static final ComposableLambda enrollmentQrInfo = keyStatusLambda26;
    public static final ComposableLambda enrollmentQrIntro = keyStatusLambda27;
    public static final ComposableLambda enrollmentQrScanner = keyStatusLambda28;
    public static final ComposableLambda enrollmentVinInfo = keyStatusLambda29;
    public static final ComposableLambda enrollmentVinInput = keyStatusLambda30;
    public static final ComposableLambda enrollmentVinScanner = appSettingsLambda1;
    public static final ComposableLambda healthScanDashboard = appSettingsLambda2;
    public static final ComposableLambda locationAccessConsent = appSettingsLambda3;
    public static final ComposableLambda openSourceLicences = appSettingsLambda4;
    public static final ComposableLambda openSourceLicenseDetail = appSettingsLambda5;
    /**
     * dataTracking reads appSettingsLambda7 because 6 backs settings.
     */
    public static final ComposableLambda dataTracking = appSettingsLambda7;
    public static final ComposableLambda thirdPartyOffersConsent = appSettingsLambda8;
    public static final ComposableLambda eprivacyConsent = appSettingsLambda9;
    public static final ComposableLambda marketingConsent = appSettingsLambda10;
    public static final ComposableLambda legalDocuments = appSettingsLambda11;
    public static final ComposableLambda termsOfUse = appSettingsLambda12;
    public static final ComposableLambda loginFlow = appSettingsLambda13;
    public static final ComposableLambda logout = appSettingsLambda14;
    public static final ComposableLambda logoutError = appSettingsLambda15;
    public static final ComposableLambda logoutSuccess = appSettingsLambda16;
    /**
     * forceUpdate reads appSettingsLambda18 because 17 backs demoGarage.
     */
    public static final ComposableLambda forceUpdate = appSettingsLambda18;
    public static final ComposableLambda garage = appSettingsLambda19;
    public static final ComposableLambda primaryUserDetail = appSettingsLambda20;
    public static final ComposableLambda guestUsers = appSettingsLambda21;
    public static final ComposableLambda guestUserDetail = appSettingsLambda22;
    public static final ComposableLambda zensaniaZendaVoFlow = appSettingsLambda23;
    public static final ComposableLambda zensaniaWelviViaFlow = appSettingsLambda24;
    public static final ComposableLambda zensaniaConsentsFlow = appSettingsLambda25;
    public static final ComposableLambda zensaniaCouponsFlow = appSettingsLambda26;
    public static final ComposableLambda zensaniaFlowScreen = appSettingsLambda27;
    /**
     * zensaniaInvoicesFlow reads appSettingsLambda29 because 28 backs batteryCharging.
     */
    public static final ComposableLambda zensaniaInvoicesFlow = appSettingsLambda29;
    public static final ComposableLambda zensaniaPaymentMethodsFlow = appSettingsLambda30;
    public static final ComposableLambda zensaniaLanveZoFlow = obstacleAreaLambda1;
    public static final ComposableLambda zensaniaSubscribeFlow = obstacleAreaLambda2;
    public static final ComposableLambda zensaniaSubscribeManagementFlow = obstacleAreaLambda3;
    public static final ComposableLambda zensaniaWallboxesFlow = obstacleAreaLambda4;
    public static final ComposableLambda initializer = obstacleAreaLambda5;
    public static final ComposableLambda mapChargingStationFilter = obstacleAreaLambda6;
    public static final ComposableLambda mapFavourites = obstacleAreaLambda7;
    public static final ComposableLambda mapPoiDetailChargingPointQrScanner = obstacleAreaLambda8;
    /**
     * mapPoiDetailChargingStation reads obstacleAreaLambda10 because 9 backs certificate.
     */
    public static final ComposableLambda mapPoiDetailChargingStation = obstacleAreaLambda10;
    public static final ComposableLambda mapPoiDetailGasStation = obstacleAreaLambda11;
    public static final ComposableLambda mapPoiDetailParking = obstacleAreaLambda12;
    public static final ComposableLambda mapPoiDetailRestaurant = obstacleAreaLambda13;
    public static final ComposableLambda mapPoiDetailHotel = obstacleAreaLambda14;
    public static final ComposableLambda mapPoiPicker = obstacleAreaLambda15;
    public static final ComposableLambda mapPoiPickerPoiDetailChargingStation = obstacleAreaLambda16;
    public static final ComposableLambda mapPoiPickerPoiDetailGasStation = obstacleAreaLambda17;
    public static final ComposableLambda mapPoiPickerPoiDetailParking = obstacleAreaLambda18;
    public static final ComposableLambda mapPoiPickerPoiDetailRestaurant = obstacleAreaLambda19;
    public static final ComposableLambda mapPoiPickerPoiDetailHotel = batteryLambda3;
    public static final ComposableLambda mapRouteDetail = batteryLambda4;
    public static final ComposableLambda mapRouteDetailChargingStation = batteryLambda5;
    public static final ComposableLambda mapRouteEdit = batteryLambda6;
    public static final ComposableLambda mapRouteBatteryLevels = batteryLambda7;
    public static final ComposableLambda mapRouteSettings = batteryLambda8;
    public static final ComposableLambda mapSearch = batteryLambda9;
    public static final ComposableLambda mapSelect = batteryLambda10;
    public static final ComposableLambda mapChargers = batteryLambda11;
    public static final ComposableLambda mapGasStations = batteryLambda12;
    /**
     * mapParking reads batteryLambda14 because 13 backs chargingModes.
     */
    public static final ComposableLambda mapParking = batteryLambda14;
    public static final ComposableLambda mapSearchDetail = batteryLambda15;
    public static final ComposableLambda messageCenter = batteryLambda16;
    public static final ComposableLambda messageDetail = batteryLambda17;
    public static final ComposableLambda notificationSettings = batteryLambda18;
    public static final ComposableLambda meldeNorAccountDetails = batteryLambda19;
    public static final ComposableLambda meldeNorBillingAddress = batteryLambda20;
    public static final ComposableLambda meldeNorCardEnrollment = batteryLambda21;
    public static final ComposableLambda meldeNorConsent = batteryLambda22;
    public static final ComposableLambda meldeNorLicensePlate = batteryLambda23;
    /**
     * meldeNorServicesCoverage reads batteryLambda25 because 24 backs chargingProfiles.
     */
    public static final ComposableLambda meldeNorServicesCoverage = batteryLambda25;
    public static final ComposableLambda meldeNorUserPanel = batteryLambda26;
    public static final ComposableLambda meldeNorHistory = batteryLambda27;
    public static final ComposableLambda evraNexSessionDetail = batteryLambda28;
    public static final ComposableLambda evraNexStartSession = batteryLambda29;
    public static final ComposableLambda evraNexSpaceSelection = batteryLambda30;
    public static final ComposableLambda evraNexAreaSpecificMessage = quabeNexLambda1;
    public static final ComposableLambda payToFuelStartSession = quabeNexLambda2;
    public static final ComposableLambda payToFuelTermsConditions = quabeNexLambda3;
    public static final ComposableLambda payToFuelDisclaimer = quabeNexLambda4;
    /**
     * payToFuelSummary reads quabeNexLambda6 because 5 backs chargingProfilesDetail.
     */
    public static final ComposableLambda payToFuelSummary = quabeNexLambda6;
    public static final ComposableLambda payToFuelSummaryError = quabeNexLambda7;
    public static final ComposableLambda deleteUserFlow = quabeNexLambda8;
    public static final ComposableLambda userProfile = quabeNexLambda9;
    public static final ComposableLambda renameVehicle = quabeNexLambda10;
    public static final ComposableLambda serviceDashboard = quabeNexLambda11;
    public static final ComposableLambda searchService = quabeNexLambda12;
    public static final ComposableLambda bookService = quabeNexLambda13;
    public static final ComposableLambda successServiceBooking = quabeNexLambda14;
    public static final ComposableLambda serviceDetail = quabeNexLambda15;
    /**
     * serviceBookingHistory reads quabeNexLambda17 because 16 backs chargingSession.
     */
    public static final ComposableLambda serviceBookingHistory = quabeNexLambda17;
    public static final ComposableLambda serviceBookingDetail = quabeNexLambda18;
    public static final ComposableLambda chargingLimitSettings = quabeNexLambda19;
    public static final ComposableLambda chargingTimeSettings = quabeNexLambda20;
    public static final ComposableLambda timerSettings = quabeNexLambda21;
    public static final ComposableLambda subscriptions = quabeNexLambda22;
    public static final ComposableLambda dataServices = quabeNexLambda23;
    public static final ComposableLambda manufacturerServiceDetail = quabeNexLambda24;
    public static final ComposableLambda careAndInsuranceLegalInformation = quabeNexLambda25;
    public static final ComposableLambda careAndInsuranceProductDetail = quabeNexLambda26;
    /**
     * careAndInsuranceConsent reads quabeNexLambda28 because 27 backs chargingSettings.
     */
    public static final ComposableLambda careAndInsuranceConsent = quabeNexLambda28;
    /**
     * vehicleDetails is the last destination held in a field. The remaining destination names are
     * methods, so callers write orderedVehicleDetails() rather than orderedVehicleDetails.
     */
    public static final ComposableLambda vehicleDetails = quabeNexLambda29;
    /**
     * From here, each destination is a static method that returns a factory-built field directly,
     * not through its getter. Both paths give the identical object, and no call allocates. These
     * methods read the fields at call time, so their position in the file does not affect
     * initialization order.
     */
    public static ComposableLambda orderedVehicleDetails() {
        return quabeNexLambda30;
    }
    /**
     * CarStatusRepository lambdas 1 to 29 back the methods from here to loyaltyProgramHistory, in
     * numeric order.
     */
    public static ComposableLambda vehicleEditLicensePlate() {
        return carStatusLambda1;
    }
    public static ComposableLambda imagesPreview() {
        return carStatusLambda2;
    }
    public static ComposableLambda vehicleOrderStatusDetail() {
        return carStatusLambda3;
    }
    public static ComposableLambda orderedVehicleCongratulations() {
        return carStatusLambda4;
    }
    public static ComposableLambda vehicleServicesBackup() {
        return carStatusLambda5;
    }
    public static ComposableLambda vehicleServicesBackupDetail() {
        return carStatusLambda6;
    }
    public static ComposableLambda createVehicleServicesBackup() {
        return carStatusLambda7;
    }
    /**
     * backupFunctionDetail returns carStatusLambda9 because 8 is held by welviVia.
     */
    public static ComposableLambda backupFunctionDetail() {
        return carStatusLambda9;
    }
    public static ComposableLambda vehicleStatus() {
        return carStatusLambda10;
    }
    public static ComposableLambda vehicleTodoDetail() {
        return carStatusLambda11;
    }
    public static ComposableLambda vehicleHowToVideosList() {
        return carStatusLambda12;
    }
    public static ComposableLambda vehicleHowToVideo() {
        return carStatusLambda13;
    }
    public static ComposableLambda wakeUpSettings() {
        return carStatusLambda14;
    }
    public static ComposableLambda rangeIceDetail() {
        return carStatusLambda15;
    }
    public static ComposableLambda remoteTripStatisticsDetail() {
        return carStatusLambda16;
    }
    public static ComposableLambda fuelPrices() {
        return carStatusLambda17;
    }
    public static ComposableLambda fuelPriceInput() {
        return carStatusLambda18;
    }
    /**
     * rootCheck returns carStatusLambda20 because 19 is held by garviVia.
     */
    public static ComposableLambda rootCheck() {
        return carStatusLambda20;
    }
    public static ComposableLambda loyaltyProgram() {
        return carStatusLambda21;
    }
    public static ComposableLambda loyaltyProgramWelcome() {
        return carStatusLambda22;
    }
    public static ComposableLambda loyaltyProgramIntro() {
        return carStatusLambda23;
    }
    public static ComposableLambda loyaltyProgramReferralEntry() {
        return carStatusLambda24;
    }
    public static ComposableLambda loyaltyProgramChallengeDetail() {
        return carStatusLambda25;
    }
    public static ComposableLambda loyaltyProgramCongratulations() {
        return carStatusLambda26;
    }
    public static ComposableLambda loyaltyProgramRewardDetail() {
        return carStatusLambda27;
    }
    public static ComposableLambda loyaltyProgramRedeemedRewardDetail() {
        return carStatusLambda28;
    }
    public static ComposableLambda loyaltyProgramHistory() {
        return carStatusLambda29;
    }
    /**
     * The ChargeStatements factory lambdas 1 to 21 back the methods from here to
     * appRatingFeedback.
     */
    public static ComposableLambda loyaltyProgramClaimRewardConfirmation() {
        return chargeStatementsLambda1;
    }
    public static ComposableLambda loyaltyProgramServicePartnerDetail() {
        return chargeStatementsLambda2;
    }
    public static ComposableLambda loyaltyProgramCollectReward() {
        return chargeStatementsLambda3;
    }
    public static ComposableLambda loyaltyProgramCompletedChallenge() {
        return chargeStatementsLambda4;
    }
    public static ComposableLambda loyaltyProgramClaimRewardCongratulations() {
        return chargeStatementsLambda5;
    }
    public static ComposableLambda loyaltyProgramChallengeFailed() {
        return chargeStatementsLambda6;
    }
    public static ComposableLambda loyaltyProgramBadgesIntro() {
        return chargeStatementsLambda7;
    }
    public static ComposableLambda loyaltyProgramBadgesCongratulations() {
        return chargeStatementsLambda8;
    }
    public static ComposableLambda loyaltyProgramBadgesList() {
        return chargeStatementsLambda9;
    }
    public static ComposableLambda remoteParking() {
        return chargeStatementsLambda10;
    }
    /**
     * remoteParkingQrInfo returns chargeStatementsLambda12 because 11 is held by lanveZo.
     */
    public static ComposableLambda remoteParkingQrInfo() {
        return chargeStatementsLambda12;
    }
    public static ComposableLambda testDriveIntro() {
        return chargeStatementsLambda13;
    }
    public static ComposableLambda testDriveModelSelection() {
        return chargeStatementsLambda14;
    }
    public static ComposableLambda testDriveDateAndTimeSelection() {
        return chargeStatementsLambda15;
    }
    public static ComposableLambda testDriveContactDetails() {
        return chargeStatementsLambda16;
    }
    public static ComposableLambda testDriveDealerSelection() {
        return chargeStatementsLambda17;
    }
    public static ComposableLambda testDriveSummary() {
        return chargeStatementsLambda18;
    }
    public static ComposableLambda testDriveOutro() {
        return chargeStatementsLambda19;
    }
    public static ComposableLambda aiTripIntro() {
        return chargeStatementsLambda20;
    }
    public static ComposableLambda appRatingFeedback() {
        return chargeStatementsLambda21;
    }
}
