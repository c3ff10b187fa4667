/*
 * Holds the built-in question texts as six string arrays of five entries each, one for each
 * pairing of dare or truth with the kids, teen or adult mode. As interface fields they are public,
 * static and final. DatabaseTest checks each array, as a set, against what Get_Question returns
 * for its mode and type.
 */
package com.norratia.truthordare.database;

/**
 * The default questions that DBTruthDareAdapter.databaseCreate installs in a new database.
 */
public interface IDatabaseEntry {

    /**
     * Order within each array carries no meaning to DatabaseTest, which compares contents as sets;
     * two equal texts in one array would count once there.
     */
    String[] DareListKids = {
            "Imita a tu animal favorito durante diez segundos",
            "Canta una cancion infantil en voz alta",
            "Salta en un pie hasta que vuelva tu turno",
            "Haz tu mejor cara graciosa",
            "Baila sin musica durante veinte segundos"
    };

    String[] DareListTeen = {
            "Muestra la ultima foto de tu galeria",
            "Habla con acento extranjero hasta tu proximo turno",
            "Deja que alguien escriba tu proximo estado",
            "Haz diez flexiones ahora mismo",
            "Imita a un famoso hasta que alguien lo adivine"
    };

    String[] DareListAdult = {
            "Cuenta un chiste malo con total seriedad",
            "Llama a un amigo y cantale feliz cumpleanos",
            "Deja que el grupo elija tu foto de perfil por un dia",
            "Baila tu cancion favorita frente a todos",
            "Lee en voz alta tu ultimo mensaje enviado"
    };

    /**
     * The truth arrays are checked against QuestionType.TRUTH, in the mode order kids, teen,
     * adult, the same order as the dare arrays.
     */
    String[] TruthListKids = {
            "Cual es tu comida favorita?",
            "Que superpoder te gustaria tener?",
            "Cual es tu caricatura favorita?",
            "Que es lo mas divertido que te ha pasado en la escuela?",
            "A que le tienes miedo?"
    };

    String[] TruthListTeen = {
            "Quien fue tu primer amor?",
            "Cual es tu mayor secreto en la escuela?",
            "Que es lo mas vergonzoso que has hecho?",
            "A quien de este grupo llevarias a una isla desierta?",
            "Cual ha sido tu peor mentira?"
    };

    String[] TruthListAdult = {
            "Cual ha sido tu peor cita?",
            "Que es lo mas loco que has hecho por amor?",
            "Cual es tu mayor arrepentimiento?",
            "Que es lo que nunca le has contado a tus padres?",
            "Cual es tu habito mas extrano?"
    };
}
