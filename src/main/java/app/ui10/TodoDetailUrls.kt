package app.ui10

/**
 * Resolves a todo-detail URL key to its string resource id; unknown keys get a default id.
 */
fun String.toTodoDetailUrlResId(): Int =
    when (this) {
        "todo_detail_connectivity_url_general" -> 2131889940
        "todo_detail_svc_maintenance_agreement_url_fi" -> 2131890059
        "todo_detail_addcare_url_ch" -> 2131889873
        "todo_detail_addcare_url_cz" -> 2131889874
        "todo_detail_addcare_url_de" -> 2131889875
        "todo_detail_addcare_url_fr" -> 2131889876
        "todo_detail_addcare_url_gb" -> 2131889877
        "todo_detail_addcare_url_sk" -> 2131889879
        "todo_detail_addcare_url_sl" -> 2131889880
        "todo_detail_hassle_chargee_url_cz" -> 2131889967
        "todo_detail_svccatalogue_url_es" -> 2131890075
        "todo_detail_roadside_url_es" -> 2131890058
        "todo_detail_hassle_zensania_url_general" -> 2131889982
        "todo_detail_hassle_charger_url_cz" -> 2131889968
        "todo_detail_hassle_charger_url_de" -> 2131889969
        "todo_detail_hassle_charger_url_es" -> 2131889970
        "todo_detail_hassle_charger_url_fi" -> 2131889971
        "todo_detail_hassle_charger_url_lu" -> 2131889973
        "todo_detail_hassle_octopus_url_gb" -> 2131889975
        "todo_detail_svc_maintenance_partners_url_fi" -> 2131890066
        "todo_detail_connectivity_connect_url_ch" -> 2131889905
        "todo_detail_hassle_url_is" -> 2131890000
        "todo_detail_hassle_url_pt" -> 2131890001
        "todo_detail_hassle_url_sl" -> 2131890002
        "todo_detail_warranty_url_fi" -> 2131890082
        "todo_detail_svc_maintenance_url_cz" -> 2131890070
        "todo_detail_svc_maintenance_url_pt" -> 2131890071
        "todo_detail_accessories_url_cz" -> 2131889841
        "todo_detail_accessories_url_es" -> 2131889842
        "todo_detail_connectivity_url_at" -> 2131889936
        "todo_detail_connectivity_url_cz" -> 2131889937
        "todo_detail_connectivity_url_de" -> 2131889938
        "todo_detail_connectivity_url_es" -> 2131889939
        "todo_detail_connectivity_url_ie" -> 2131889941
        "todo_detail_connectivity_url_pt" -> 2131889942
        "todo_detail_connectivity_url_sk" -> 2131889943
        "todo_detail_connectivity_url_sl" -> 2131889944
        "todo_detail_addcare_url_general" -> 2131889878
        "todo_detail_hassle_zensania_url_cz" -> 2131889977
        "todo_detail_hassle_zensania_url_de" -> 2131889978
        "todo_detail_hassle_zensania_url_es" -> 2131889979
        "todo_detail_hassle_zensania_url_fi" -> 2131889980
        "todo_detail_hassle_zensania_url_fr" -> 2131889981
        "todo_detail_hassle_zensania_url_ie" -> 2131889983
        "todo_detail_hassle_zensania_url_lu" -> 2131889984
        "todo_detail_insurance_url_general" -> 2131890040
        "todo_detail_connectivity_availability_url_ch" -> 2131889889
        "todo_detail_hassle_general_url_fi" -> 2131889974
        "todo_detail_clubskoda_url_fr" -> 2131889888
        "todo_detail_hassle_ohme_url_gb" -> 2131889976
        "todo_detail_hassle_charger_url_general" -> 2131889972
        "todo_detail_insurance_url_ch" -> 2131890034
        "todo_detail_insurance_url_cz" -> 2131890035
        "todo_detail_insurance_url_de" -> 2131890036
        "todo_detail_insurance_url_es" -> 2131890037
        "todo_detail_insurance_url_fr" -> 2131890038
        "todo_detail_insurance_url_gb" -> 2131890039
        "todo_detail_insurance_url_sk" -> 2131890041
        "todo_detail_insurance_url_sl" -> 2131890042
        "todo_detail_gettoknow_url_ie" -> 2131889951
        else -> 2131886635
    }
